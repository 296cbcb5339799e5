package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrivia.app.R

/**
 * Leaderboard rows: 102 is the user's own card (first row when ranked), 101 one ranked user and
 * 103 the closing row with the dynamic message and the button to earn more points.
 */
class LeaderBoardAdapter(
    users: List<UserDataModelV2>,
    var tokenBalance: Long,
    var isUnranked: Boolean,
    private val userService: LanguageResolver,
    private val dynamicMessage: SearchStateDisplays?,
    private var earnPointsListener: StatusListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The list given at construction, refilled in place by the screen. */
    @Suppress("UNCHECKED_CAST")
    val users: MutableList<UserDataModelV2> = users as MutableList<UserDataModelV2>

    /** Set once the leaderboard has loaded, so the own card can show the current user. */
    var loading = false
    var currentUser: UserDataModelV2? = null
    var count = 0

    fun setEarnPointsListener(listener: StatusListener) {
        earnPointsListener = listener
    }

    override fun getItemViewType(position: Int): Int = users[position].rowType

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            102 -> R.layout.item_leader_board_profile
            103 -> R.layout.item_leader_board_footer
            else -> R.layout.item_leader_board_user
        }
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (getItemViewType(position)) {
            102 -> {
                val user = currentUser
                if (loading && user != null) bindUser(view, user)
                view.findViewById<TextView>(R.id.txt_rank).text =
                        if (isUnranked || user == null) "-" else "${user.rank} / $count"
                view.findViewById<TextView>(R.id.txt_tokens).text = tokenBalance.toString()
            }
            103 -> {
                view.findViewById<TextView>(R.id.txt_message_title).text = dynamicMessage?.title ?: ""
                view.findViewById<TextView>(R.id.txt_message).text = dynamicMessage?.message ?: ""
                view.findViewById<View>(R.id.btn_earn_points).setOnClickListener {
                    // With tokens left the game opens, otherwise the product picker to earn some.
                    if (tokenBalance > 0) earnPointsListener?.onReset() else earnPointsListener?.onShow()
                }
            }
            else -> {
                val user = users[position]
                bindUser(view, user)
                view.findViewById<TextView>(R.id.txt_rank).text = user.rank?.toString() ?: ""
            }
        }
    }

    private fun bindUser(view: View, user: UserDataModelV2) {
        view.findViewById<TextView>(R.id.txt_initials).text = user.initials
        view.findViewById<TextView>(R.id.txt_name).text = user.fullName
        view.findViewById<TextView>(R.id.txt_points).text = user.points?.toString() ?: ""
    }
}
