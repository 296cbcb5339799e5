/*
 * Holds the reorder screen's view and presenter contracts, plus two helpers. A ReorderContract
 * built from a Bitmap keeps one Arrays.hashCode value per pixel row and uses the hash of that
 * array as its own hash, so two bitmaps with identical pixels give the same hashCode. The View's
 * nested DeferredLogger collects method names in a set until an EventQueue is attached, then sends
 * each distinct name to trackValue.
 */
package com.obvaria.food.ui.reorder;

import rx.Single;
import rx.Observable;
import app.core.UserAction;

import android.graphics.Bitmap;

import com.obvaria.food.ui.arch.BaseView;
import com.obvaria.food.viewmodels.ReorderModel;

import java.util.Arrays;
import java.util.HashSet;

import app.core.BasePresenter;
import app.core.EventQueue;

public final class ReorderContract {

    public int rowHashes[];
    public int width;
    public int height;

    public ReorderContract() {
        super();
    }

    public ReorderContract(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rowHashes = new int[this.height];
        // One buffer the width of a row is reused, and getPixels fills it with row i; a 4x3
        // bitmap, for example, gives three row hashes.
        int[] pixels = new int[this.width];
        for (int i = 0; i < this.height; i++) {
            bitmap.getPixels(pixels, 0, width, 0, i, width, 1);
            rowHashes[i] = Arrays.hashCode(pixels);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rowHashes);
    }

    public interface View extends BaseView<ReorderModel> {
        void setScrollProgress(float f);

        void showEmptyState();

        Single<Boolean> shimmerVisibilityObservable();

        void hideLoading();

        /** The view's user actions; the same stream as getLifecycleState. */
        default Observable<? extends UserAction> actions() {
            return getLifecycleState();
        }

        final class DeferredLogger {
            private final HashSet<String> pendingMethods;
            private final HashSet<String> sentMethods;
            private EventQueue eventQueue;

            public DeferredLogger() {
                this.sentMethods = new HashSet<>();
                this.pendingMethods = new HashSet<>();
            }

            /**
             * Before attach, names gather in pendingMethods, and repeats collapse in the HashSet.
             */
            public final void logMethod(String methodName) {
                if (this.eventQueue == null) {
                    synchronized (pendingMethods) {
                        pendingMethods.add(methodName);
                    }
                } else {
                    sendLogMethod(methodName);
                }
            }

            public final void attach(EventQueue eventQueue) {
                this.eventQueue = eventQueue;
                synchronized (pendingMethods) {
                    // Sends every queued name and then clears the queue under its lock, so names
                    // logged before attach go out here.
                    if (pendingMethods.size() > 0) {
                        for (String pendingMethod : this.pendingMethods) {
                            sendLogMethod(pendingMethod);
                        }
                        pendingMethods.clear();
                    }
                }
            }

            private void sendLogMethod(String methodName) {
                if (!sentMethods.contains(methodName)) {
                    eventQueue.trackValue(27, "method", methodName);
                }
                // Every name is added to sentMethods, so trackValue gets a given name at most
                // once.
                sentMethods.add(methodName);
            }
        }
    }

    public abstract static class ReorderPresenter extends BasePresenter<ReorderModel, View> {
    }
}
