/*
 * Maps incoming deep-link URIs to handler methods of HomeDeepLinkHandlerKt. A static list of 13
 * METHOD entries is built once. Most destinations appear twice, once in a plain form and once with
 * an extra first path segment, and both forms route to the same handler; the webview entry has
 * only the prefixed form. parseUri scans the list in order and returns the first entry whose
 * matches accepts the URI, or null when none does.
 */
package app.core;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.obrivia.home.deeplink.HomeDeepLinkHandlerKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class HomeDeepLinkParser implements Parser {
   /**
    * Fixed-size list from Arrays.asList, so no entries can be added or removed after class init,
    * and list order sets which entry wins when several match.
    */
   private static final List<DeepLinkEntry> DEEP_LINK_ENTRIES;

   static {
      // Handlers are named by method string, so renaming a method in HomeDeepLinkHandlerKt also
      // needs the matching strings here changed.
      DeepLinkEntry settingsEntry = new DeepLinkEntry("obrivia://settings", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleSettingsDeepLink");
      DeepLinkEntry coreSettingsEntry = new DeepLinkEntry("obrivia://gocore/settings", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleSettingsDeepLink");
      DeepLinkEntry languageEntry = new DeepLinkEntry("obrivia://settings/language", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleChangeLanguageDeepLink");
      DeepLinkEntry coreLanguageEntry = new DeepLinkEntry("obrivia://gocore/settings/language", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleChangeLanguageDeepLink");
      DeepLinkEntry homeEntry = new DeepLinkEntry("obrivia://home", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleHomeDeepLink");
      DeepLinkEntry coreHomeEntry = new DeepLinkEntry("obrivia://gocore/home", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleHomeDeepLink");
      DeepLinkEntry webEntry = new DeepLinkEntry("obrivia://gocore/web", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "registerWebviewDeeplink");
      DeepLinkEntry helpEntry = new DeepLinkEntry("obrivia://help", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleHelpDeepLink");
      DeepLinkEntry coreHelpEntry = new DeepLinkEntry("obrivia://gocore/help", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleHelpDeepLink");
      DeepLinkEntry historyEntry = new DeepLinkEntry("obrivia://history", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleOrdersDeepLink");
      DeepLinkEntry coreHistoryEntry = new DeepLinkEntry("obrivia://gocore/history", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleOrdersDeepLink");
      DeepLinkEntry profileEntry = new DeepLinkEntry("obrivia://settings/profile", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleEditProfileDeepLink");
      DeepLinkEntry coreProfileEntry = new DeepLinkEntry("obrivia://gocore/settings/profile", DeepLinkEntry.Type.METHOD, HomeDeepLinkHandlerKt.class, "handleEditProfileDeepLink");
      List<DeepLinkEntry> deepLinkList = Arrays.asList(new DeepLinkEntry[]{settingsEntry, coreSettingsEntry, languageEntry, coreLanguageEntry, homeEntry, coreHomeEntry, webEntry, helpEntry, coreHelpEntry, historyEntry, coreHistoryEntry, profileEntry, coreProfileEntry});
      DEEP_LINK_ENTRIES = deepLinkList;
   }

   @Override
   public final DeepLinkEntry parseUri(String uri) {
      Iterator iterator = DEEP_LINK_ENTRIES.iterator();

      DeepLinkEntry entry;
      // The loop reads each entry before testing it, and running out of entries sets entry to null
      // so the method returns null.
      do {
         if(!iterator.hasNext()) {
            entry = null;
            break;
         }

         entry = (DeepLinkEntry)iterator.next();
      } while(!entry.matches(uri));

      return entry;
   }
}
