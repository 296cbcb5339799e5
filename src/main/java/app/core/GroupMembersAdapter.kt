/*
 * Shows a group's members in a RecyclerView, one row per user with a name, an avatar, an optional
 * phone number and an admin label for the creator. The adapter owns a mutable list, which
 * updateMembers replaces in place before asking for a full rebind. Each bind sets every row view
 * explicitly, because rows are recycled, and attaches a click listener that passes that row's
 * member to the callback.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obvaria.conversations.database.chats.ConversationsUser
import com.obrivia.app.R

class GroupMembersAdapter(
    private val members: MutableList<ConversationsUser>,
    private val creatorId: String,
    private val selfUserId: String,
    private val selfUserName: String,
    private val onMemberClicked: (ConversationsUser) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent?.context)
            .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_conversations_group_members_list_item, parent, false)
            .let(::MemberViewHolder)
    }

    override fun getItemCount() = members.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as MemberViewHolder?)?.let {
            val member = members[position]
            // A name made only of digits and '+' hides the phone row, since that name already
            // reads as a number. An empty name does not match.
            if (member.userName.isNotEmpty() && member.userName.all { it.isDigit() || it == '+' }) {
                it.itemView.findViewById<TextView>(R.id.text_member_phone).visibility = View.GONE
            } else {
                it.itemView.findViewById<TextView>(R.id.text_member_phone).apply {
                    visibility = View.VISIBLE
                    text = member.phoneNumber
                }
            }

            // Runs after the phone check, so the current user's row never shows a phone whatever
            // its name; it shows "You" and an avatar built from selfUserName instead.
            if (member.userId == selfUserId) {
                it.itemView.findViewById<TextView>(R.id.text_member_phone).visibility = View.GONE
                it.itemView.findViewById<TextView>(R.id.text_member_name).text = "You"
                it.itemView.findViewById<AvatarView2>(R.id.image_member_photo).setAvatar(selfUserName)
            } else {
                it.itemView.findViewById<TextView>(R.id.text_member_name).text = member.userName
                it.itemView.findViewById<AvatarView2>(R.id.image_member_photo).setAvatar(member.userName, member.avatarImage)
            }

            // Both branches set visibility, so a recycled row that showed the admin label for the
            // creator does not keep it for another member.
            if (member.userId == creatorId) {
                it.itemView.findViewById<TextView>(R.id.text_member_admin).visibility = View.VISIBLE
            } else {
                it.itemView.findViewById<TextView>(R.id.text_member_admin).visibility = View.GONE
            }

            it.itemView.setOnClickListener {
                onMemberClicked.invoke(member)
            }
        }
    }

    /**
     * Clears and refills the same list the adapter reads, then notifyDataSetChanged rebinds every
     * visible row, since no per-item changes are computed.
     */
    fun updateMembers(newMemberList: List<ConversationsUser>) {
        members.clear()
        members.addAll(newMemberList)
        notifyDataSetChanged()
    }

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
