/*
 * A RelativeLayout that inflates a fixed layout resource into itself when constructed. It also
 * exposes a static order type, read once from the manual-order button's dish type.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvaria.foodcomponent.common.DishType;

import java.util.HashMap;

public final class ManualOrderLayout extends RelativeLayout
{
    public static final Companion companion = new Companion((byte) 0);
    private static final int manualOrderType;
    public HashMap viewCache;
    
    public ManualOrderLayout(Context context, byte b)
    {
        // Passes a null attribute set, so every constructor ends in the two-argument one that
        // inflates the content.
        this(context, (AttributeSet)null);
    }

    public ManualOrderLayout(Context context)
    {
        this(context, (byte) 0);
    }

    public ManualOrderLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.setLayoutParams(this.generateDefaultLayoutParams());
        inflate(context, 2131493279, this);
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(byte b)
        {
            this();
        }
    }
    
    public static final int getManualOrderType()
    {
       return ManualOrderLayout.manualOrderType;
    }
    
    static
    {
        // Set once when the class initializes, so getManualOrderType returns the same value from
        // then on.
        manualOrderType = DishType.BTN_ORDER_MANUALLY.getType();
    }
}
