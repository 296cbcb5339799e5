/*
 * Declares the view, view states and presenter for a shuffle product-card message, plus a JSON
 * text parser. The parser wraps a Reader, reads one value leniently through Gson's JsonElement
 * adapter and checks that nothing but the end of the document follows. It turns low-level reader
 * errors into Gson's own exception types. The view state is either the empty singleton or a state
 * that wraps one ProductCard; the presenter receives ExtensionMessage objects.
 */
package com.obvaria.food.ui.conversations.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversations.extensions.ExtensionMessage;
import com.obvaria.food.ui.arch.BaseView;
import com.sendbird.android.shadow.com.google.gson.JsonIOException;
import com.sendbird.android.shadow.com.google.gson.JsonParseException;
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException;
import com.sendbird.android.shadow.com.google.gson.stream.JsonToken;
import com.sendbird.android.shadow.com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;

import app.core.BasePresenter;
import app.core.ProductCard;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonNull;
import com.sendbird.android.shadow.com.google.gson.internal.bind.TypeAdapters;
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;
public final class ShuffleMessageContract
{
  private Field field;
  
  private ShuffleMessageContract() {}
  
  public ShuffleMessageContract(Field field)
  {
    // Rejects null eagerly with NullPointerException instead of storing it.
    if (field == null) {
      throw new NullPointerException();
    }
    this.field = field;
  }
  
  public static abstract interface View
    extends BaseView<ShuffleMessageContract.ShuffleMessageViewState>
  {
    public static final class JsonTextParser
    {
      /**
       * The caller owns the Reader; it is wrapped but never closed here.
       */
      public static JsonElement parse(Reader reader)
        throws JsonIOException, JsonSyntaxException
      {
        try
        {
          JsonReader jsonReader = new JsonReader(reader);
          JsonElement element = parseReader(jsonReader);
          // Trailing tokens after the value are rejected, unless the result is a JSON null.
          if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
            // For input such as "[1] x", the array is read and peek then sees a further token
            // instead of END_DOCUMENT, so the parse fails.
            throw new JsonSyntaxException("Did not consume the entire document.");
          }
          return element;
        }
        catch (MalformedJsonException e)
        {
          throw new JsonSyntaxException(e);
        }
        catch (IOException e)
        {
          throw new JsonIOException(e);
        }
        catch (NumberFormatException e)
        {
          // Number tokens that cannot be converted are also reported as syntax errors.
          throw new JsonSyntaxException(e);
        }
      }
      
      // Reads leniently and restores the reader's previous mode afterwards.
      private static JsonElement parseReader(JsonReader reader)
        throws JsonIOException, JsonSyntaxException
      {
        boolean lenient = reader.lenient;
        reader.lenient = true;
        try
        {
          // Lenient mode also accepts non-standard input that Gson tolerates, such as unquoted
          // names and single-quoted strings.
          return TypeAdapters.JSON_ELEMENT.read(reader);
        }
        catch (StackOverflowError e)
        {
          StringBuilder builder = new StringBuilder("Failed parsing JSON source: ");
          builder.append(reader);
          builder.append(" to Json");
          throw new JsonParseException(builder.toString(), e);
        }
        catch (OutOfMemoryError e)
        {
          StringBuilder builder = new StringBuilder("Failed parsing JSON source: ");
          builder.append(reader);
          builder.append(" to Json");
          throw new JsonParseException(builder.toString(), e);
        }
        finally
        {
          // Runs on success and on every error, so the reader leaves this method in the mode it
          // had on entry.
          reader.lenient = lenient;
        }
      }
    }
    
    public abstract void showMessage(String message);
  }
  
  public static abstract class ShuffleMessageViewState
  {
    private ShuffleMessageViewState() {}
    
    public ShuffleMessageViewState(byte marker)
    {
      this();
    }
    
    public static final class EmptyShuffleMessageState
      extends ShuffleMessageContract.ShuffleMessageViewState
    {
      /**
       * Single shared instance for the state with no card; compare it by identity.
       */
      public static final EmptyShuffleMessageState INSTANCE = new EmptyShuffleMessageState();
      
      private EmptyShuffleMessageState()
      {
        super((byte)0);
      }
    }
    
    public static final class ShuffleCardState
      extends ShuffleMessageContract.ShuffleMessageViewState
    {
      final ProductCard card;
      
      public ShuffleCardState(ProductCard card)
      {
        super((byte)0);
        Intrinsics.checkParameterIsNotNull(card, "card");
        this.card = card;
      }
      
      @Override
      public final boolean equals(Object other)
      {
        if (this != other)
        {
          if (other instanceof ShuffleCardState)
          {
            ShuffleCardState state = (ShuffleCardState)other;
            // Two card states are equal when their cards are equal under areEqual; identical
            // references return true earlier.
            if (Intrinsics.areEqual(card, state.card)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public final int hashCode()
      {
        ProductCard currentCard = card;
        return currentCard != null ? currentCard.hashCode() : 0;
      }
      
      @Override
      public final String toString()
      {
        StringBuilder builder = new StringBuilder("ViewState(card=");
        builder.append(card);
        builder.append(")");
        return builder.toString();
      }
    }
  }
  
  public static abstract class ShuffleMessagePresenter
    extends BasePresenter<ShuffleMessageContract.ShuffleMessageViewState, ShuffleMessageContract.View>
  {
    /**
     * Receives one ExtensionMessage; each subclass decides how it changes the view state.
     */
    public abstract void handleMessage(ExtensionMessage message);
  }
}
