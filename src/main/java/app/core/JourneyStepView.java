/*
 * View contract for journey screens: it shows journey lists, a journey's steps or its detail, or a
 * loading state, opens deeplinks, and inherits StringCallback.
 */
package app.core;

import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.model.Step;

import java.util.List;

public interface JourneyStepView extends StringCallback {

    public void showJourneyList(List<? extends CodeProvider> list,boolean flag);

    public void showSteps(List<Step> steps, String type);

    public void openDeeplink(String ctaDeeplink);

    public void showJourneyDetail(Journey journey,int pos);

    public void showLoading();
}
