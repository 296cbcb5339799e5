/*
 * Abstract base for contacts screens. It asks for contacts permission and, once granted, calls the
 * subclass's loadContacts. When a channel response arrives, it opens that chat and closes itself.
 * It starts search and group creation for a result, forwarding its own extras, and finishes with
 * RESULT_OK when either returns OK. It also caches view lookups by id.
 */
package com.obvaria.conversationsui.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.network.ChannelResponse;
import com.obvaria.conversations.network.data.Member;
import com.obvaria.conversationsui.group.ConversationsCreateGroupPickContactsActivity;
import com.obvaria.conversationsui.messages.ConversationsMessagesActivity;
import com.obvaria.conversationsui.utils.ConversationsMessageStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import android.support.v4.app.ActivityCompat;

import app.core.ConversationsContactsNavigator;
import app.core.ConversationsContactsPermissionHandler;

public abstract class ConversationsContactsActivity extends AppCompatActivity implements ConversationsContactsPermissionHandler, ConversationsContactsNavigator {

  /** Intent extra carrying the ConversationsMessageStub a contacts screen shares. */
  public static final String EXTRA_MESSAGE_STUB = "ConversationsContactsActivity.EXTRA_MESSAGE_STUB";

  /**
   * Raw map from view id to View, created lazily by findCachedView.
   */
  private HashMap viewCache;

  @Override
  public void hide() {}

  @Override
  public final void requestContactsPermission() {
    // The result arrives asynchronously in onRequestPermissionsResult, which matches on this same
    // request code 201.
    ActivityCompat.requestPermissions(this, new String[] {"android.permission.READ_CONTACTS"}, 201);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 201:
        // An empty grantResults array leaves noResults true, which guards the read of
        // grantResults[0]. Since 0 is PackageManager.PERMISSION_GRANTED, contacts load only when
        // the first permission was granted, and a denial does nothing.
        boolean noResults = true;
        if (grantResults.length != 0) {
          noResults = false;
        }
        if (!noResults && grantResults[0] == 0) {
          loadContacts();
          return;
        }
        return;
      default:
        // Request codes other than 201 go to the superclass handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  public abstract void loadContacts();

  @Override
  public final void onMessageReceived(ChannelResponse response, ConversationsMessageStub conversationsMessageStub) {
    ConversationsMessagesActivity.IntentFactory intentFactory = ConversationsMessagesActivity.IntentFactory.INSTANCE;
    Context context = this;
    String title = "";
    String type = "personal";
    String url = response.data.sendbirdUrl;
    String id = response.data.id;
    String createdBy = response.data.createdBy;
    List<Member> mem = response.data.members;
    ArrayList<String> list = new ArrayList<>();
    boolean navigateBackToHome = false;
    // An explicit NAVIGATE_BACK_TO_HOME extra takes precedence; without it, back goes home only
    // when there is no message stub.
    if (getIntent().hasExtra("ConversationsContactsTrayActivity.NAVIGATE_BACK_TO_HOME")) {
      navigateBackToHome = getIntent().getBooleanExtra("ConversationsContactsTrayActivity.NAVIGATE_BACK_TO_HOME", false);
    } else if (conversationsMessageStub == null) {
      navigateBackToHome = true;
    }
    Intent intent = intentFactory.createChatIntent(context, title, type, url, id, createdBy, mem, list, navigateBackToHome, conversationsMessageStub);
    startActivity(intent);
    finish();
  }

  @Override
  public final void openContactsSearch() {
    Intent intent = new Intent(this, ConversationsContactsSearchActivity.class);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      intent.putExtras(extras);
    }
    // onActivityResult recognises this search result by request code 1; the current extras are
    // copied onto the intent so the search screen receives the same extras.
    startActivityForResult(intent, 1);
  }

  @Override
  public final void openCreateGroup() {
    // Records the click and its source with the analytics tracker before starting group creation;
    // the LinkedHashMap keeps the properties in insertion order.
    Map<String, Object> item = new LinkedHashMap<>();
    item.put("Source", "Contacts List");
    ConversationsRepository repository = ConversationsRepository.Companion.getInstance();
    repository.getAnalyticsTracker().track("Create Group Clicked", item);
    Intent intent = new Intent(this, ConversationsCreateGroupPickContactsActivity.class);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      intent.putExtras(extras);
    }
    // Request code 2 plays the same role for group creation that code 1 plays for search.
    startActivityForResult(intent, 2);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // A successful search or group creation ends this screen as well, passing RESULT_OK to whoever
    // started it; any other result, including a cancel, falls through to the superclass.
    if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
      return;
    }
    super.onActivityResult(requestCode, resultCode, intent);
  }

  @Override
  public final void navigateBack() {
    onBackPressed();
  }

  /**
   * Caches findViewById results by id. An id with no view stores null, which get cannot tell apart
   * from a missing entry, so that id is looked up again on every call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public static final class TransactionStatus {
    public int code;
    public String status;
    public long timestamp;
    public String transactionType;
    public String transactionDate;
    public String comments;
    public long amount;

    private TransactionStatus() {
    }

    public TransactionStatus(int code, String status, long timestamp, String transactionType, String transactionDate, String comments) {
      this.code = code;
      this.status = status;
      this.timestamp = timestamp;
      this.transactionType = transactionType;
      this.transactionDate = transactionDate;
      this.comments = comments;
    }
  }
}
