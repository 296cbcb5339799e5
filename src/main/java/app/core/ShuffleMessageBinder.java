/*
 * Single-method callback that receives a ShuffleMessageView to bind.
 */
package app.core;

import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageView;

public interface ShuffleMessageBinder {
    public abstract void bind(ShuffleMessageView shuffleMessageView);
}
