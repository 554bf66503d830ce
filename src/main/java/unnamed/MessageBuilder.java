package unnamed;

/**
 * Builds the payload of a message to the watch: its first byte is the message type (1: a
 * reminder).
 */
public final class MessageBuilder {
    private int type;

    public static MessageBuilder create() {
        return new MessageBuilder();
    }

    public MessageBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public byte[] build() {
        // Only the low 8 bits of type survive the cast, so 257 becomes 1.
        return new byte[]{(byte) type};
    }
}
