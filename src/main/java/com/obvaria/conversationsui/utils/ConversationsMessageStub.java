/*
 * Models an outgoing conversations message in three Parcelable forms: plain text, an
 * ExtensionMessage, and a composite of both. Each form can be sent two ways. send hands readable
 * text to a caller-supplied TextDeliverer, while sendMessage posts through a
 * ConversationsRepository, text via its SendBird client and extensions via sendExtensionMessage.
 * Parcel writing and reading must stay in step, and the composite writes its text before its
 * extension and reads them back in that order. canSend reports a per-instance flag set by the
 * constructors.
 */
package com.obvaria.conversationsui.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.chats.ConversationsChatDialog;
import com.obvaria.conversations.extensions.ConversationsContext;
import com.obvaria.conversations.extensions.ExtensionMessage;
import com.google.gson.Gson;

import app.core.SendBirdClient;

/**
 * Abstract base for the three forms below; subclasses reach it through the byte-tagged
 * constructor, whose argument adds nothing but a distinct signature.
 */
public abstract class ConversationsMessageStub implements Parcelable {
  public static final ConversationsMessageStub.Companion INSTANCE =
      new ConversationsMessageStub.Companion((byte) 0);

  private ConversationsMessageStub() {
  }

  public ConversationsMessageStub(byte b) {
    this();
  }

  /**
   * Implementations pass their readable text to the deliverer and may skip the call when there is
   * none.
   */
  public abstract void send(Context context,
      ConversationsMessageStub.TextDeliverer textDeliverer);

  /**
   * Posts the message to the given channel through the repository; which of the arguments each
   * form uses differs.
   */
  public abstract void sendMessage(ConversationsRepository conversationsRepository,
      ConversationsChatDialog conversationsChatDialog, String channelUrl,
      String userId);

  public abstract boolean canSend();

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }

  /**
   * Receives the plain text of a message together with the context passed to send.
   */
  public interface TextDeliverer {
    void deliver(Context context, String messageText);
  }

  public static final class Textual extends ConversationsMessageStub {
    /**
     * Parcelable needs this static CREATOR; Android uses it to rebuild a Textual from a parcel.
     */
    public static final ConversationsMessageStub.Textual.TextualCreator CREATOR =
        new ConversationsMessageStub.Textual.TextualCreator((byte) 0);

    final String message;

    /**
     * Set true by the String constructor, which every Textual passes through, so canSend is true
     * for this form.
     */
    private final boolean sendable;

    @Override public final boolean canSend() {
      return this.sendable;
    }

    /**
     * Delegates so that parcel reading shares the non-null check and field setup of the String
     * constructor.
     */
    public Textual(Parcel parcel) {
      this(readMessage(parcel));
    }

    // Reads the message text before the delegating constructor call
    private static String readMessage(Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // readString returns null for a null entry; the next check then throws instead of storing
      // null.
      String text = parcel.readString();
      Intrinsics.checkExpressionValueIsNotNull(text, "parcel.readString()");
      return text;
    }

    @Override public final void sendMessage(ConversationsRepository repository,
        ConversationsChatDialog dialog, String channelUrl,
        String userId) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Intrinsics.checkParameterIsNotNull(channelUrl, "channelUrl");
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      // Only channelUrl and the message text reach the client, and the checks stop a null before
      // the network call.
      String message = this.message;
      Intrinsics.checkParameterIsNotNull(channelUrl, "channelUrl");
      Intrinsics.checkParameterIsNotNull(message, "text");
      SendBirdClient sendBirdConversationsClient = repository.sendBirdClient;
      // A missing client throws UninitializedPropertyAccessException here rather than a
      // NullPointerException at the send call.
      if (sendBirdConversationsClient == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sendBirdClient");
      }
      sendBirdConversationsClient.sendTextMessage(channelUrl, message);
    }

    @Override public final void send(Context context,
        ConversationsMessageStub.TextDeliverer sender) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(sender, "sender");
      // Hands the stored text to the deliverer unchanged, so an empty message is still delivered.
      sender.deliver(context, this.message);
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // One string is the whole parcel layout; readMessage reads exactly this back, and Composite
      // relies on it taking one slot.
      parcel.writeString(this.message);
    }

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ConversationsMessageStub.Textual) {
          ConversationsMessageStub.Textual textual = (ConversationsMessageStub.Textual) other;
          return Intrinsics.areEqual(this.message, textual.message);
        }
        return false;
      }
      return true;
    }

    /**
     * The hash comes from the message text alone, matching equals; the null branch never applies
     * after the constructor check.
     */
    @Override public final int hashCode() {
      String message = this.message;
      return message != null ? message.hashCode() : 0;
    }

    @Override public final String toString() {
      return "Textual(message=" + this.message + ")";
    }

    public Textual(String message) {
      super((byte) 0);
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.message = message;
      this.sendable = true;
    }

    public static final class TextualCreator implements Parcelable.Creator {
      private TextualCreator() {
      }

      public TextualCreator(byte b) {
        this();
      }

      @Override public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return new ConversationsMessageStub.Textual(parcel);
      }

      /**
       * Returns a typed Textual array so callers can cast it to Textual[].
       */
      @Override public final Object[] newArray(int size) {
        return new ConversationsMessageStub.Textual[size];
      }
    }
  }

  public static final class Extension extends ConversationsMessageStub {
    /**
     * No constructor assigns it, so it keeps the default false and canSend reports false for an
     * Extension.
     */
    private boolean sendable;
    public static final ConversationsMessageStub.Extension.ExtensionCreator CREATOR =
        new ConversationsMessageStub.Extension.ExtensionCreator((byte) 0);

    /**
     * Kept as an object in memory but carried through the parcel as JSON text, so only fields Gson
     * serializes survive the round trip.
     */
    private final ExtensionMessage message;

    @Override public final boolean canSend() {
      return this.sendable;
    }

    public Extension(Parcel parcel) {
      this(readExtension(parcel));
    }

    // Parses the JSON-encoded extension message before the delegating constructor call
    private static ExtensionMessage readExtension(Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // Gson returns null for a null string, which the next check turns into an exception;
      // malformed JSON makes Gson throw earlier.
      Object fromJson = new Gson().fromJson(parcel.readString(), ExtensionMessage.class);
      Intrinsics.checkExpressionValueIsNotNull(fromJson, "Gson().fromJson(parcel.r\u2026nsionMessage::class.java)");
      return (ExtensionMessage) fromJson;
    }

    @Override public final void sendMessage(ConversationsRepository repository,
        ConversationsChatDialog dialog, String channelUrl, String userId) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Intrinsics.checkParameterIsNotNull(channelUrl, "channelUrl");
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      ExtensionMessage extensionMessage = this.message;
      // The dialog and the user id travel together to the repository as a ConversationsContext.
      repository.sendExtensionMessage(new ConversationsContext(dialog, userId), extensionMessage);
    }

    @Override public final void send(Context context,
        ConversationsMessageStub.TextDeliverer sender) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(sender, "sender");
      // Only the extension's message field is delivered; when it is null the deliverer is not
      // called at all.
      String message = this.message.message;
      if (message != null) {
        sender.deliver(context, message);
      }
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // A fresh Gson instance writes the message as one JSON string, the single slot that
      // readExtension consumes.
      parcel.writeString(new Gson().toJson(this.message));
    }

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ConversationsMessageStub.Extension) {
          ConversationsMessageStub.Extension extension = (ConversationsMessageStub.Extension) other;
          return Intrinsics.areEqual(this.message, extension.message);
        }
        return false;
      }
      return true;
    }

    @Override public final int hashCode() {
      // Hashes via ExtensionMessage.hashCode, so equality and hashing follow whatever that class
      // defines.
      ExtensionMessage extensionMessage = this.message;
      return extensionMessage != null ? extensionMessage.hashCode() : 0;
    }

    @Override public final String toString() {
      return "Extension(message=" + this.message + ")";
    }

    public Extension(ExtensionMessage message) {
      super((byte) 0);
      Intrinsics.checkParameterIsNotNull(message, "message");
      this.message = message;
    }

    public static final class ExtensionCreator implements Parcelable.Creator {
      private ExtensionCreator() {
      }

      public ExtensionCreator(byte b) {
        this();
      }

      @Override public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return new ConversationsMessageStub.Extension(parcel);
      }

      @Override public final Object[] newArray(int size) {
        return new ConversationsMessageStub.Extension[size];
      }
    }
  }

  public static final class Composite extends ConversationsMessageStub {
    public static final ConversationsMessageStub.Composite.CompositeCreator CREATOR =
        new ConversationsMessageStub.Composite.CompositeCreator((byte) 0);
    /**
     * The text part, which supplies what send delivers.
     */
    private final ConversationsMessageStub.Textual textual;
    /**
     * The extension part, the only one sendMessage uses.
     */
    private final ConversationsMessageStub.Extension extension;
    /**
     * Set true by the two-argument constructor, which the parcel constructor also reaches, so
     * canSend is true even though an Extension alone reports false.
     */
    private final boolean sendable;

    @Override public final boolean canSend() {
      return this.sendable;
    }

    // Reads the textual part first, then the extension, matching writeToParcel
    public Composite(Parcel parcel) {
      // Each part's parcel constructor reads one string, so both read from the same parcel in
      // sequence.
      this(new ConversationsMessageStub.Textual(parcel),
          new ConversationsMessageStub.Extension(parcel));
    }

    @Override public final void sendMessage(ConversationsRepository repository,
        ConversationsChatDialog dialog, String channelUrl,
        String userId) {
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      Intrinsics.checkParameterIsNotNull(dialog, "dialog");
      Intrinsics.checkParameterIsNotNull(channelUrl, "channelUrl");
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      // Only the extension is posted; the text part is not sent through the repository.
      this.extension.sendMessage(repository, dialog, channelUrl, userId);
    }

    @Override public final void send(Context context,
        ConversationsMessageStub.TextDeliverer sender) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(sender, "sender");
      // Delivery uses the text part, so the extension's own message field is ignored here.
      this.textual.send(context, sender);
    }

    @Override public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // Order matters: text first, extension second; swapping these without also swapping the
      // parcel constructor would read the JSON as message text.
      this.textual.writeToParcel(parcel, flags);
      this.extension.writeToParcel(parcel, flags);
    }

    @Override public final int describeContents() {
      return 0;
    }

    @Override public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ConversationsMessageStub.Composite) {
          ConversationsMessageStub.Composite composite = (ConversationsMessageStub.Composite) other;
          return Intrinsics.areEqual(this.textual, composite.textual) && Intrinsics.areEqual(
              this.extension, composite.extension);
        }
        return false;
      }
      return true;
    }

    @Override public final int hashCode() {
      // Computes textual hash * 31 + extension hash; for example, Textual("a") contributes 97*31 =
      // 3007 before the extension hash is added.
      ConversationsMessageStub.Textual textual = this.textual;
      int hashCode =
          (textual != null ? textual.hashCode() : 0) * 31;
      ConversationsMessageStub.Extension extension = this.extension;
      return hashCode + (extension != null ? extension.hashCode() : 0);
    }

    @Override public final String toString() {
      return "Composite(textual=" + this.textual + ", extension=" + this.extension
          + ")";
    }

    public Composite(ConversationsMessageStub.Textual textual,
        ConversationsMessageStub.Extension extension) {
      super((byte) 0);
      Intrinsics.checkParameterIsNotNull(textual, "textual");
      Intrinsics.checkParameterIsNotNull(extension, "extension");
      this.textual = textual;
      this.extension = extension;
      this.sendable = true;
    }

    public static final class CompositeCreator implements Parcelable.Creator {
      private CompositeCreator() {
      }

      public CompositeCreator(byte b) {
        this();
      }

      @Override public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return new ConversationsMessageStub.Composite(parcel);
      }

      @Override public final Object[] newArray(int size) {
        return new ConversationsMessageStub.Composite[size];
      }
    }
  }
}
