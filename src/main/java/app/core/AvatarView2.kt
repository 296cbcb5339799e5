/*
 * Inflates an avatar layout holding an initials label and a circular photo view, and styles the
 * label from a text appearance attribute. setAvatar then shows one of the two: the photo loaded
 * through Glide, or up to two initials taken from the name. The constructor must run before
 * setAvatar so the child views exist for its lookups.
 */
package app.core

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.utils.setStyle
import com.obrivia.app.R
import de.hdodenhof.circleimageview.CircleImageView

class AvatarView2 : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context)
            .inflate(R.layout.layout_conversations_avatar_image, this)
        // The typed array is recycled in the finally block, so it is released even when styling
        // throws.
        val attributeArray = this.context.theme
            .obtainStyledAttributes(attrs, AvatarAttrs.Styleable.BUTTON_ATTRS, 0, 0)

        try {
            val textAppearance = attributeArray
                .getResourceId(AvatarAttrs.Styleable.STATE_OFF, R.style.AsphaltText_H5_Inverted)
            findViewById<TextView>(R.id.text_initials).setStyle(textAppearance)
        } finally {
            attributeArray.recycle()
        }
    }

    /**
     * Both properties are set only by setAvatar, and reading either one before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userName: String
    lateinit var photoUri: String

    fun setAvatar(name: String?, photoUri: String = "") {
        userName = name ?: "#"
        this.photoUri = photoUri
        // A URI that is only whitespace counts as blank and leads to the initials branch.
        if (!this.photoUri.isBlank()) {
            findViewById<View>(R.id.text_initials).hide()
            findViewById<View>(R.id.image_photo).show()
            Glide.with(context).load(this.photoUri).asBitmap().dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.chat_profile_placeholder)
                .error(R.drawable.chat_profile_placeholder)
                .into(findViewById<CircleImageView>(R.id.image_photo))
        } else {
            findViewById<View>(R.id.image_photo).hide()
            findViewById<View>(R.id.text_initials).show()
            val names = userName.split(" ")
            var initial = ""

            // A null name becomes "#", and '#' is neither a letter nor a digit, so it adds no
            // initial and the label ends up empty.
            if (!userName.isEmpty()) {
                for (name in names)
                    initial += extractInitial(name)
            }
            // First and last initial; a digits-only result falls back to "#"
            val textInitial =
                if (initial.isEmpty()) {
                    initial
                } else {
                    // For example, "mary jane watson" collects "mjw", keeps "mw" and shows "MW",
                    // while "42 7" collects "47", which becomes "#".
                    var text = initial[0].toString()
                    if (initial.length > 1) text += initial[initial.length - 1]
                    if (text.matches("\\d+".toRegex())) text = "#"
                    text
                }.toUpperCase()

            findViewById<TextView>(R.id.text_initials).text = textInitial
        }
    }

    /**
     * Returns the first letter or digit of a word, skipping any leading punctuation, or "" if it
     * has none. Empty pieces left by repeated spaces add nothing.
     */
    private fun extractInitial(text: String): String {
        for (c in text) if (Character.isLetterOrDigit(c)) return c.toString()
        return ""
    }
}
