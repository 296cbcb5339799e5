/*
 * Shows a group chat's details screen: the name, the avatar, the member count and a member list,
 * all built from the chat dialog passed in the launching intent. The current profile id from
 * shared preferences decides who sees the leave and add-members buttons, and it also goes to the
 * presenter for sorting members. Tapping a member whose name is a raw phone number offers to add
 * that number to the device contacts. That path either opens the system insert screen or starts a
 * contact sync, and both end by merging saved contact details into the chat users and refreshing
 * the adapter.
 */
package com.obvaria.conversationsui.group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.conversations.ConversationsRepository
import com.obvaria.conversations.database.chats.ConversationsChatDialog
import com.obvaria.conversations.database.chats.ConversationsUser
import com.obvaria.conversations.database.contacts.ContactDetailsForList
import app.core.LauncherProvider
import app.core.lifecycleScope
import app.core.AvatarView2
import app.core.ContactSyncCallback
import app.core.ContactSyncer
import app.core.ConversationRowView
import app.core.ConversationsGroupDetailsPresenter
import app.core.DividerItemDecoration2
import app.core.GroupMembersAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConversationsGroupDetailsActivity : AppCompatActivity() {

  /**
   * Filled from the intent in onCreate. Its usersList is mutated in place by
   * updateChatDialogUserList, so later adapter refreshes see the merged names.
   */
  private lateinit var chatDialog: ConversationsChatDialog
  private lateinit var conversationsRepository: ConversationsRepository
  /**
   * Created in onCreate and read by both sync callbacks, so those callbacks rely on onCreate
   * having run.
   */
  private lateinit var listAdapter: GroupMembersAdapter
  private lateinit var presenter: ConversationsGroupDetailsPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_conversations_group_details)

    conversationsRepository = ConversationsRepository.getInstance()!!
    presenter = ConversationsGroupDetailsPresenter(conversationsRepository, this, lifecycleScope)
    // Reads the parcelable stored under "chat_dialog", and every later step dereferences it, so
    // the launcher has to supply it.
    chatDialog = intent.getParcelableExtra("chat_dialog")
    findViewById<TextView>(R.id.text_group_name).text = chatDialog.chatDialogName
    findViewById<AvatarView2>(R.id.image_group).setAvatar(chatDialog.chatDialogName, "")
    // The size is passed twice: once to choose the plural form and once as the format argument, so
    // 1 member picks the singular text and 5 picks the plural one.
    findViewById<TextView>(R.id.text_group_member_count).text =
        resources.getQuantityString(R.plurals.conversations_group_member_count,
            chatDialog.usersList.size, chatDialog.usersList.size)
    setSupportActionBar(findViewById(R.id.conversations_group_details_toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(
        AppCompatResources.getDrawable(this, R.drawable.ic_conversations_back))

    // Falls back to an empty id when no "ProfileId" is stored.
    val userId = ConversationsRepository.getInstance()!!.conversationsPreferences.sharedPreferences
        .getString("ProfileId", "").orEmpty()
    val userName =
        (applicationContext as LauncherProvider).launcher.authDataSource.sessionCache.name
    // getChatMembers repeats this exact call, so later refreshes keep the same order.
    val listToDisplay = presenter.sortUsersForDisplay(userId, chatDialog.usersList)
    val adminId = chatDialog.dialogCreatedBy
    listAdapter =
        GroupMembersAdapter(listToDisplay, adminId, userId, userName, onMemberClicked = { chatUser ->
          if (chatUser.userName.isPhoneNumber()) {
            var dialog: DialogCard? = null
            val contentView =
                LayoutInflater.from(this).inflate(R.layout.layout_conversations_add_to_contacts, null)
            contentView.findViewById<ConversationRowView>(R.id.layout_add_to_contacts)
                .setOnClickListener(AddContactClickListener(this, { dialog }, chatUser))
            dialog = DialogCard(this, contentView).apply {
              show()
            }
          }
        })
    findViewById<RecyclerView>(R.id.recycler_list_members).also {
      it.layoutManager = LinearLayoutManager(this)
      it.adapter = listAdapter
      // The divider drawable is asserted non-null, and the margin dimension is truncated to whole
      // pixels.
      val divider = AppCompatResources.getDrawable(this, R.drawable.conversations_list_divider)!!
      val margin = resources.getDimension(R.dimen.conversations_recycler_view_divider_left_margin).toInt()
      it.addItemDecoration(DividerItemDecoration2(divider, margin))
    }

    val sharedPreferences = conversationsRepository.conversationsPreferences.sharedPreferences
    val myUserId: String = sharedPreferences.getString("ProfileId", "").orEmpty()
    // The dialog's creator does not get the leave button; everyone else gets it, behind a
    // confirmation dialog.
    if (chatDialog.dialogCreatedBy == myUserId) {
      findViewById<AsphaltButton>(R.id.button_leave_group).visibility = View.GONE
    } else {
      findViewById<AsphaltButton>(R.id.button_leave_group).visibility = View.VISIBLE
      findViewById<AsphaltButton>(R.id.button_leave_group).setOnClickListener {
        PositiveNegativeDialogCard(
            this,
            getString(R.string.conversations_leave_group_dialog_title),
            getString(R.string.conversations_leave_group_dialog_description),
            getString(R.string.conversations_leave_group_dialog_positive_button_text),
            { presenter.leaveGroup(chatDialog, conversationsRepository.conversationsPreferences.sharedPreferences
                .getString("ProfileId", "").orEmpty())},
            getString(R.string.conversations_leave_group_dialog_negative_button_text),
            {}).show()
      }
    }

    // Uses the opposite visibility rule to the leave button, so only the creator sees add members.
    // The click listener is attached either way, but a gone button cannot be tapped.
    findViewById<AsphaltButton>(R.id.button_add_members).visibility = if (chatDialog.dialogCreatedBy == myUserId) {
      View.VISIBLE
    } else {
      View.GONE
    }
    findViewById<AsphaltButton>(R.id.button_add_members).setOnClickListener {
      // Passes the dialog on under the same "chat_dialog" key that onCreate reads.
      startActivity(Intent(this, ConversationsAddMembersActivity::class.java).apply {
        putExtra("chat_dialog", chatDialog)
      })
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    // 301: result of the "add to contacts" screen
    if (resultCode == Activity.RESULT_OK && requestCode == 301) {
      // A successful result without a data uri is ignored. With one, the picked contact goes to a
      // new ContactSyncer, and ContactSyncListener handles the outcome.
      if (intent?.data != null) {
        ContactSyncer(this)
            .handleContactPicked(intent.data!!, ContactSyncListener(this))
      }
    } else {
      super.onActivityResult(requestCode, resultCode, intent)
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    when (requestCode) {
      // 201: contacts permission request
      201 -> {
        // The results array can be empty when the request is interrupted; only an explicit grant
        // restarts the sync.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startContactSyncing()
        }
      }
      else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun onBackPressed() {
    // Reports RESULT_OK to the caller whether or not anything changed.
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if (item?.itemId == android.R.id.home) {
      // The toolbar up arrow behaves like back; the super call still runs afterwards, and its
      // result is returned.
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  private fun startContactSyncing() {
    // Only the permission and completion callbacks do work here; start, load and failure are left
    // empty.
    ContactSyncer(this).startContactSync(object: ContactSyncCallback {
      override fun onSyncStarted() {}
      override fun onContactsLoaded(contactList: List<ContactDetailsForList>) {}
      override fun onPermissionRequired() {
        PositiveNegativeDialogCard(
            this@ConversationsGroupDetailsActivity,
            getString(R.string.conversations_contact_permission_header),
            getString(R.string.conversations_contact_permission_body),
            R.drawable.illustration_conversations_ask_contact_permission,
            getString(R.string.conversations_contact_permission_allow),
            {ActivityCompat.requestPermissions(this@ConversationsGroupDetailsActivity,
                arrayOf(Manifest.permission.READ_CONTACTS),
                201)},
            getString(R.string.conversations_contact_permission_not_now),
            {}).show()
      }
      override fun onContactSyncFailed() {}

      override fun onContactSyncCompleted() {
        // The presenter calls run in a coroutine that is not awaited, so the list refresh below
        // does not wait for them.
        lifecycleScope.launch(Dispatchers.Main) {
          presenter.sendPhonebookContactsPeopleProperty()
          presenter.sendGojekContactsPeopleProperty()
        }
        // The merge has to run before getChatMembers, so that the sorted list already carries
        // contact names, photos and numbers.
        updateChatDialogUserList(chatDialog.usersList)
        listAdapter.updateMembers(getChatMembers())
      }
    })
  }

  private fun getChatMembers(): List<ConversationsUser> {
    val sharedPreferences = ConversationsRepository.getInstance()!!.conversationsPreferences.sharedPreferences
    val userId = sharedPreferences.getString("ProfileId", "").orEmpty()
    return presenter.sortUsersForDisplay(userId, chatDialog.usersList)
  }

  private fun hasContactsPermission(): Boolean {
    // Before API 23 (M), permissions are granted at install time, so the runtime check is skipped.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * Handles the outcome for a contact returned from the insert screen. On completion it repeats
   * the refresh done after a full sync, and on failure it shows a short toast.
   */
  private class ContactSyncListener(private val activity: ConversationsGroupDetailsActivity)
    : ContactSyncCallback {
    override fun onSyncStarted() {}
    override fun onContactSyncCompleted() {
      activity.updateChatDialogUserList(activity.chatDialog.usersList)
      activity.listAdapter.updateMembers(activity.getChatMembers())
    }
    override fun onContactsLoaded(contactList: List<ContactDetailsForList>) {}
    override fun onPermissionRequired() {}
    override fun onContactSyncFailed() {
      activity.showToast(ToastDuration.SHORT, "Unable to sync contact")
    }
  }

  /**
   * Looks up stored profiles for every member id, then overwrites avatar, name and phone number on
   * each user with a matching profile; users without a profile keep their values.
   */
  private fun updateChatDialogUserList(chatUserList: List<ConversationsUser>) {
    val userIdList = chatUserList.map { it.userId }
    var contactList: List<ContactDetailsForList> = listOf()
    // runBlocking holds the calling thread until the IO-dispatched lookup returns, so contactList
    // is filled before the merge reads it.
    runBlocking {
      withContext(Dispatchers.IO) {
        contactList = conversationsRepository.getProfilesByIds(userIdList)
      }
    }
    mergeUsersWithContacts(chatUserList, contactList) { chatUser, contactDetails ->
      chatUser.apply {
        avatarImage = contactDetails.photoUri
        // A null contact name becomes an empty string, which isPhoneNumber treats as not a phone
        // number.
        userName = contactDetails.name.orEmpty()
        phoneNumber = contactDetails.devicePhoneNumber
      }
    }
  }

  private class AddContactClickListener(private val activity: ConversationsGroupDetailsActivity,
      private val dialogProvider: () -> DialogCard?, private val user: ConversationsUser)
    : View.OnClickListener {
    override fun onClick(view: View?) {
      // Dismisses the offering dialog first, whichever branch follows.
      dialogProvider()?.dismiss()
      if (activity.hasContactsPermission()) {
        val intent = Intent(Intent.ACTION_INSERT).apply {
          type = ContactsContract.Contacts.CONTENT_TYPE
          // Prefills the member's number. The next extra asks the contacts app to return after
          // saving, which delivers code 301 to onActivityResult.
          putExtra(ContactsContract.Intents.Insert.PHONE, user.phoneNumber)
          putExtra("finishActivityOnSaveCompleted", true)
        }
        activity.startActivityForResult(intent, 301)
      } else {
        // Without the permission, the sync path runs instead; its permission dialog can request
        // READ_CONTACTS and, on grant, restart the sync.
        activity.startContactSyncing()
      }
    }
  }

  companion object {

    // Pairs each chat user with the contact stored for the same id and applies the action to the pair.
    private fun mergeUsersWithContacts(
        users: List<ConversationsUser>,
        contacts: List<ContactDetailsForList>,
        action: (ConversationsUser, ContactDetailsForList) -> Unit
    ) {
      // associateBy keeps the last entry for a repeated id, so duplicate users or contacts
      // collapse to one. For example, users a and b with a single contact whose profileId is b
      // apply the action only to user b.
      val usersById = users.associateBy { it.userId }
      val contactsById = contacts.associateBy { it.profileId }
      for (id in usersById.keys) {
        val contact = contactsById[id]
        if (contact != null) {
          action(usersById.getValue(id), contact)
        }
      }
    }

    // A name made only of digits and '+' is a raw phone number, not a saved contact.
    private fun String.isPhoneNumber(): Boolean = isNotEmpty() && all { it.isDigit() || it == '+' }
  }
}
