package com.obvaria.food.ui.rating;

import android.app.Application;
import android.os.Bundle;

import app.core.PaymentParams;
import app.core.ProductCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rating link (gojek://gofood/rating) names its order and card in four query parameters, all of which it needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingLinkParamsTest {

    private static PaymentParams target(String link) {
        RatingPage page = new RatingPage();
        Bundle arguments = new Bundle();
        if (link != null) {
            arguments.putString("deep_link_uri", link);
        }
        page.setArguments(arguments);
        return page.getNavigationTarget();
    }

    @Test
    public void allFourParametersGiveTheOrderAndItsCard() {
        PaymentParams params = target("gojek://gofood/rating?order_no=F-9&card_template=T-2&hide_on_use=true&hide_on_use_for_seconds=30");
        assertTrue(params instanceof PaymentParams.ValidParams);
        assertEquals("F-9", ((PaymentParams.ValidParams) params).orderId);
        ProductCard card = ReflectionHelpers.getField(params, "card");
        assertEquals("T-2", card.cardTemplate);
        assertTrue(card.hideOnUse);
        assertEquals(30L, card.hideOnUseForSeconds);
    }

    @Test
    public void aMissingParameterOrLinkIsInvalid() {
        assertSame(PaymentParams.Invalid.INSTANCE, target("gojek://gofood/rating?order_no=F-9&card_template=T-2&hide_on_use=true"));
        assertSame(PaymentParams.Invalid.INSTANCE, target("gojek://gofood/rating?card_template=T-2&hide_on_use=true&hide_on_use_for_seconds=30"));
        assertSame(PaymentParams.Invalid.INSTANCE, target(null));
    }

    @Test
    public void secondsThatAreNotANumberMakeTheLinkInvalid() {
        assertSame(PaymentParams.Invalid.INSTANCE, target("gojek://gofood/rating?order_no=F-9&card_template=T-2&hide_on_use=true&hide_on_use_for_seconds="));
    }
}
