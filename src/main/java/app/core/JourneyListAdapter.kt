/*
 * Renders a mixed journey list in a RecyclerView, where each entry of items picks its row layout
 * through its missionType. onCreateViewHolder maps type 1 to an ongoing-journeys row, 2 to a
 * single journey card, 3 to a new-journeys row and anything else to an error banner, passing the
 * shared journey lists and listeners into each holder. onBindViewHolder then branches on the
 * holder class to fill text and attach click listeners, so the type numbers and holder classes
 * must stay in step.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.journeycommon.model.Journey
import com.obrivia.app.R

class JourneyListAdapter(
    private val context: Context,
    private val newJourneys: List<Journey>,
    private val ongoingJourneys: List<Journey>,
    private val itemClickListener: JourneyClickListener,
    private val items: List<MissionItem>,
    private val seeAllListener: JourneySelectListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The type number comes straight from the item, so an item with an unknown missionType falls
     * through to the error banner.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].missionType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself while
            // parent still supplies the layout params.
            1 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_on_going_mission_layout,
                            parent,
                            false
                        )
                OnGoingViewHolder(view, ongoingJourneys, itemClickListener, seeAllListener)
            }
            2 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_mission_layout,
                            parent,
                            false)

                ListenerViewHolder(view,itemClickListener)
            }
            3 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_new_mission_layout,
                            parent,
                            false
                        )
                NewJourneyViewHolder(view, newJourneys, seeAllListener)
            }
            else -> {
                // Any type other than 1, 2 or 3 gets a plain banner view whose content is filled
                // in onBindViewHolder.
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            com.obvaria.app.kilatrewrite.R.layout.layout_error_banner,
                            parent,
                            false
                        )
                PlainViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OnGoingViewHolder) {
            val view = holder.itemView
            val recyclerView = view.findViewById<RecyclerView>(R.id.ongoingJourneysList)
            // The nested ongoing list takes the holder's adapter on every bind, including when the
            // row is recycled.
            recyclerView.adapter = holder.adapter

            val ongoingMissionSeeAll = view.findViewById<TextView>(R.id.ongoing_mission_see_all)
            val label = "SEE ALL".toLowerCase()
            ongoingMissionSeeAll.text = label.toTitleCase()
            // Both the whole row and the see-all label get listeners; taps on the label go to its
            // own listener, while taps elsewhere go to the row listener.
            view.setOnClickListener(OngoingJourneyClickListener(holder, position))
            view.findViewById<TextView>(R.id.ongoing_mission_see_all)
                .setOnClickListener(SeeAllClickListener(holder, position))
        } else if (holder is ListenerViewHolder) {

            // A type 2 row must hold a NewMissionItem; any other item class here throws
            // ClassCastException.
            val newJourneyList = items[position] as NewMissionItem

            val journey = newJourneyList.newMissionData
            // The card and its click listener get the journey's index within the new missions, not
            // the adapter position.
            val journeyPosition = newJourneyList.positionInNewMissions

            val view = holder.itemView
            JourneyCardView.bind(
                view.findViewById<JourneyCardView>(R.id.journey_card),
                journey, journeyPosition
            )

            view.setOnClickListener(
                NewJourneyClickListener(
                    holder,
                    journey,
                    journeyPosition
                )
            )

        }else if (holder is NewJourneyViewHolder) {
            // With no new journeys the see-all label is hidden and gets no listener.
            if (holder.journeys.isEmpty()) {
                val labelNewSeeAll = holder.itemView.findViewById<TextView>(R.id.label_new_see_all)
                labelNewSeeAll.visibility = View.GONE
            } else {
                holder.itemView.findViewById<TextView>(R.id.label_new_see_all).text =
                    "SEE ALL".toLowerCase()
                        .toTitleCase()
                holder.itemView.findViewById<TextView>(R.id.label_new_see_all)
                    .setOnClickListener(
                        NewJourneySeeAllClickListener(
                            holder,
                            position
                        )
                    )

            }
        } else if (holder is PlainViewHolder) {
            val view = holder.view
            val errorLayout = view.findViewById<View>(R.id.errorView)
            // The error view is shown explicitly on each bind, then given a fixed image, title and
            // description.
            errorLayout.show()

            view.findViewById<ImageView>(R.id.errorImage).setImageResource(R.drawable.ondemand_error_image)
            view.findViewById<TextView>(R.id.errorTitle).text = "Buckle up!"
            view.findViewById<TextView>(R.id.errorDescription).text =
                "We're preparing them for you. Be the first to join once they're here!"
        }
    }

}
