/*
 * Declares a scoped request whose Builder collects a footer, header and listener before build();
 * getResult returns a RideNotificationHandler.
 */
package app.core;

@ComponentScope
public interface AuthUiRequest extends BaseRequest {

    RideNotificationHandler getResult();

    interface Builder {

        Builder setFooter(PhoneMaskingViewModel activityContext);

        Builder setHeader(AppComponent3 navigationIntentParams);

        Builder setListener(ContactsStore iGoAuthenticationViaChallengeListener);

        AuthUiRequest build();

        Builder reset();
    }

}
