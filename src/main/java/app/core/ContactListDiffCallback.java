/*
 * Tells DiffUtil how an old and a new list of contact/flag pairs relate. Rows are the same item
 * when their contacts share a profileId, and unchanged when profileId, device phone number, photo
 * URI and name all match. Both lists are held by reference, and areContentsTheSame writes into the
 * new list, so the caller's new list changes while the diff runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import android.support.v7.util.DiffUtil;

import java.util.List;

import kotlin.Pair;

public final class ContactListDiffCallback extends DiffUtil.Callback {
  private final List<Pair<ContactDetailsForList, Boolean>> oldContactList;
  private final List<Pair<ContactDetailsForList, Boolean>> newContactList;

  public ContactListDiffCallback(List<Pair<ContactDetailsForList, Boolean>> oldContactList,
      List<Pair<ContactDetailsForList, Boolean>> newContactList) {
    super();
    Intrinsics.checkParameterIsNotNull(oldContactList, "oldContactList");
    Intrinsics.checkParameterIsNotNull(newContactList, "newContactList");
    this.oldContactList = oldContactList;
    this.newContactList = newContactList;
  }


  @Override
  public final int getNewListSize() {
    return this.newContactList.size();

  }

  @Override
  public final int getOldListSize() {
    return this.oldContactList.size();

  }

  /**
   * Only the contact half of each pair is compared, so the Boolean flag plays no part in identity;
   * Intrinsics.areEqual treats two null ids as equal.
   */
  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    return Intrinsics.areEqual(((ContactDetailsForList)((Pair)this.oldContactList.get(oldItemPosition)).getFirst()).profileId, ((ContactDetailsForList)((Pair)this.newContactList.get(newItemPosition)).getFirst()).profileId);
  }




  // When the contents differ, the new entry takes over the old entry's selection flag.
  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    ContactDetailsForList oldContact = (ContactDetailsForList)((Pair)this.oldContactList.get(oldItemPosition)).getFirst();
    ContactDetailsForList newContact = (ContactDetailsForList)((Pair)this.newContactList.get(newItemPosition)).getFirst();
    boolean same;
    // For example, the same profileId and name but a new photoUri gives false, so that row is
    // rebound.
    if(Intrinsics.areEqual(oldContact.profileId, newContact.profileId) && Intrinsics.areEqual(oldContact.devicePhoneNumber, newContact.devicePhoneNumber) && Intrinsics.areEqual(oldContact.photoUri, newContact.photoUri) && Intrinsics.areEqual(oldContact.name, newContact.name)) {
      same = true;
    } else {

      Pair newPair = new Pair(((Pair)this.newContactList.get(newItemPosition)).getFirst(), ((Pair)this.oldContactList.get(oldItemPosition)).getSecond());
      this.newContactList.set(newItemPosition, newPair);
      same = false;
    }

    return same;
  }
}
