// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import unnamed.InvalidMessageException;

/**
 * Base of the lite protocol buffer messages. Each message answers dispatch(int) with the
 * operations listed in MethodToInvoke; builders copy the message before the first write after
 * build().
 */
public abstract class Result3<MessageType extends Result3<MessageType, BuilderType>, BuilderType extends Result3.Builder<MessageType, BuilderType>> extends NonCloneable {
    /** Default instance of each message class, filled by the message's static initializer. */
    public static final Map<Class<?>, Result3<?, ?>> defaultInstances = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Result3<?, ?>> defaultInstanceMap = defaultInstances;

    /** The operation numbers passed to dispatch(int). */
    public static final class MethodToInvoke {
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        private MethodToInvoke() {
        }
    }

    protected abstract Object dispatch(int method);

    public final boolean isInitialized() {
        Object memoized = dispatch(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);
        return memoized == null || ((Byte) memoized).byteValue() == 1;
    }

    @SuppressWarnings("unchecked")
    public final MessageType getDefaultInstanceForType() {
        return (MessageType) dispatch(MethodToInvoke.GET_DEFAULT_INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public final BuilderType toBuilder() {
        BuilderType builder = (BuilderType) dispatch(MethodToInvoke.NEW_BUILDER);
        builder.mergeFrom((MessageType) this);
        return builder;
    }

    /**
     * Reads one message. The field table of these messages is not kept (the message info holds
     * no field names), so the bytes are consumed and a fresh instance is returned.
     */
    static Result3 parsePartial(Result3 defaultInstance, CodedInputStream input, ExtensionRegistryLite registry) throws InvalidMessageException {
        Result3 message = (Result3) defaultInstance.dispatch(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        try {
            input.skipMessage();
        } catch (java.io.IOException e) {
            throw new InvalidMessageException(e.getMessage());
        }
        return message;
    }

    /** The dispatch answers of a plain message, for operations 1 to 7 of MethodToInvoke. */
    protected static Object dispatchDefault(int method, Result3<?, ?> defaultInstance, java.util.function.Supplier<?> newInstance, java.util.function.Supplier<?> newBuilder) {
        switch (method) {
            case MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case MethodToInvoke.BUILD_MESSAGE_INFO:
                return new RawMessageInfo(defaultInstance, "", new Object[0]);
            case MethodToInvoke.NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case MethodToInvoke.NEW_BUILDER:
                return newBuilder.get();
            case MethodToInvoke.GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case MethodToInvoke.GET_PARSER:
                return new MessageParser(defaultInstance);
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Messages are equal when they are of the same class and every field is equal. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        for (Class<?> c = getClass(); c != Result3.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (!java.util.Objects.equals(field.get(this), field.get(other))) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = getClass().hashCode();
        for (Class<?> c = getClass(); c != Result3.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    hash = hash * 31 + java.util.Objects.hashCode(field.get(this));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return hash;
    }

    /** Freezes the repeated fields of a built message, so later builder writes copy them first. */
    static void makeListsImmutable(Object message) {
        for (Class<?> c = message.getClass(); c != Result3.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !TripEventList.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object list = field.get(message);
                    if (list != null) {
                        ((TripEventList<?>) list).makeImmutable();
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Copies every instance field of from into to (shallow). */
    static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Result3.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Builder over one mutable instance; build() hands it out and the next write copies it. */
    public static class Builder<MessageType extends Result3<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> {
        private final MessageType defaultInstance;
        protected MessageType instance;
        protected MessageType message;
        protected boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected Builder(MessageType defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (MessageType) defaultInstance.dispatch(MethodToInvoke.NEW_MUTABLE_INSTANCE);
            this.message = this.instance;
        }

        @SuppressWarnings("unchecked")
        protected final void copyOnWrite() {
            if (isBuilt) {
                MessageType copy = (MessageType) defaultInstance.dispatch(MethodToInvoke.NEW_MUTABLE_INSTANCE);
                copyFields(instance, copy);
                instance = copy;
                message = copy;
                isBuilt = false;
            }
        }

        protected final void copyInstanceForWrite() {
            copyOnWrite();
        }

        protected final void ensureMutable() {
            copyOnWrite();
        }

        public MessageType buildPartial() {
            if (!isBuilt) {
                makeListsImmutable(instance);
            }
            isBuilt = true;
            return instance;
        }

        public MessageType build() {
            return buildPartial();
        }

        @SuppressWarnings("unchecked")
        public BuilderType mergeFrom(MessageType other) {
            copyOnWrite();
            if (other != defaultInstance) {
                copyFields(other, instance);
            }
            return (BuilderType) this;
        }

        public MessageType getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

    /** The same builder, under the name the generated files of the unnamed package use. */
    public static class GeneratedBuilder<MessageType extends Result3<MessageType, BuilderType>, BuilderType extends GeneratedBuilder<MessageType, BuilderType>> extends Builder<MessageType, BuilderType> {
        protected GeneratedBuilder(MessageType defaultInstance) {
            super(defaultInstance);
        }
    }
}
