/*
 * Defines a message type with one integer page size, built through a nested builder. The class has
 * one default instance, which is registered in Result3.defaultInstances when the class loads, and
 * dispatch produces both the builder and the parser from it. The builder starts from that default,
 * and its setter calls ensureMutable before writing the field.
 */
package app.core;

public final class PageRequest extends Result3<PageRequest, PageRequest.PageRequestBuilder> {
    /**
     * Created lazily by dispatch op 7. It is volatile so that a parser published by one thread is
     * seen fully built by other threads.
     */
    private static volatile Parser<PageRequest> PARSER = null;
    private static final PageRequest DEFAULT_INSTANCE = new PageRequest();
    private int pageSize;

    private PageRequest() {
    }

    static {
        Result3.defaultInstances.put(PageRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Gets a fresh builder by asking the default instance for op 5, which dispatch maps to case 4.
     */
    public static PageRequestBuilder newBuilder() {
        Result3 result3 = DEFAULT_INSTANCE;
        int i = Internal.VERSION;
        return (PageRequestBuilder) ((Builder) result3.dispatch(5));
    }

    // i selects the operation: 1 init flag, 3 message info, 4 new instance, 5 builder, 6 default, 7 parser
    @Override
    protected final Object dispatch(int i) {
        Object obj;
        // Shifts the op number down by one, so dispatch(7) lands on case 6. Op 2 returns null, and
        // any number outside 1 to 7 throws.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
                obj = null;
                break;
            case 2:
                Object[] objArr = {""};
                PageRequest pageRequest = DEFAULT_INSTANCE;
                obj = new MessageInfo(pageRequest, "", objArr);
                break;
            case 3:
                obj = new PageRequest();
                break;
            case 4:
                obj = new PageRequestBuilder((byte) 0);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = PARSER;
                // Checks again under the class lock so that two racing threads cannot each create
                // and publish a parser.
                if (obj == null) {
                    synchronized (PageRequest.class) {
                        obj = PARSER;
                        if (obj == null) {
                            MessageParser messageParser = new MessageParser(DEFAULT_INSTANCE);
                            obj = messageParser;
                            PARSER = messageParser;
                        }
                    }
                    break;
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return obj;
    }

    public static final class PageRequestBuilder extends Builder<PageRequest, PageRequestBuilder> {
        private PageRequestBuilder() {
            super(PageRequest.DEFAULT_INSTANCE);
        }

        /**
         * Stores the value as given with no range check, so zero or negative sizes pass through
         * unchanged.
         */
        public final PageRequestBuilder setPageSize(int i) {
            ensureMutable();
            this.message.pageSize = i;
            return this;
        }

        /**
         * Package-visible entry that dispatch uses, since the no-argument constructor is private;
         * the byte is ignored.
         */
        PageRequestBuilder(byte b) {
            this();
        }
    }
}
