/*
 * Supplies a Glide request object.
 */
package app.core;

import com.bumptech.glide.request.Request;


public interface RequestProvider {
    Request getRequest();
}
