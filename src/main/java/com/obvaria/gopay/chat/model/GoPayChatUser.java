/*
 * Serializable chat contact holding an id, a name, a number, an optional image, an int type and
 * two flags. userId, name and number are checked non-null on construction. Only name and selected
 * can change afterwards, through their setters. Equality and hashing cover all seven fields, so
 * two contacts with the same id but different state are different values.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class GoPayChatUser implements Serializable {
    private boolean currentUser;
    private final String image;
    private boolean selected;
    private final int type;
    private String userId;
    private String name;
    private final String number;

    public final String getName() {
        return this.name;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setName(String name) {
        // "<set-?>" is the parameter name that the exception message reports when null is passed;
        // a null name is rejected before the field changes.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // Arguments whose bit is set in defaultsMask are replaced by their default values.
    public GoPayChatUser(String userId, String name, String number, String image, int type, boolean selected, boolean currentUser, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 8, 16, 32 and 64 reset image to null, type to 1, and selected and currentUser to
        // false. userId, name and number have no bit and pass through unchanged, so a mask of 120
        // keeps only the first three arguments.
        this(userId, name, number, (defaultsMask & 8) != 0 ? null : image, (defaultsMask & 16) != 0 ? 1 : type, (defaultsMask & 32) != 0 ? false : selected, (defaultsMask & 64) != 0 ? false : currentUser);
    }

    /**
     * The null checks run in parameter order, so a null userId is reported before a null name or
     * number. image is stored without a check.
     */
    public GoPayChatUser(String userId, String name, String number, String image, int type, boolean selected, boolean currentUser) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        this.userId = userId;
        this.name = name;
        this.number = number;
        this.image = image;
        this.type = type;
        this.selected = selected;
        this.currentUser = currentUser;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getNumber() {
        return this.number;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    /**
     * selected and name both feed equals and hashCode. Changing either one on an instance held in
     * a HashSet, or used as a HashMap key, changes its hash, and lookups then miss it.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoPayChatUser)) {
            return false;
        }
        GoPayChatUser goPayChatUser = (GoPayChatUser) obj;
        // Fields are compared in declaration order and the check stops at the first difference.
        // Two users with the same userId but different selected flags are not equal.
        if (!Intrinsics.areEqual(this.userId, goPayChatUser.userId) || !Intrinsics.areEqual(this.name, goPayChatUser.name) || !Intrinsics.areEqual(this.number, goPayChatUser.number) || !Intrinsics.areEqual(this.image, goPayChatUser.image) || this.type != goPayChatUser.type || this.selected != goPayChatUser.selected || this.currentUser != goPayChatUser.currentUser) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String userId = this.userId;
        int result = (userId != null ? userId.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String number = this.number;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        String image = this.image;
        // Each step multiplies the running result by 31 before the next field is added. The image
        // hash and type are added within one expression, and each boolean contributes 1 or 0.
        result = ((result + (image != null ? image.hashCode() : 0)) * 31 + this.type) * 31;
        result = (result + (this.selected ? 1 : 0)) * 31;
        return result + (this.currentUser ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoPayChatUser(userId=");
        sb.append(this.userId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", currentUser=");
        sb.append(this.currentUser);
        sb.append(")");
        return sb.toString();
    }
}
