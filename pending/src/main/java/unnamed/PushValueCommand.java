/*
 * Command that adds its fixed MessageValue to whatever builder it is executed with, ignoring the
 * environment arguments.
 */
package unnamed;

public final class PushValueCommand implements Executable {
    public final MessageValue value;

    @Override
    public final void execute(MessageBuilder messageBuilder, Object... environment) {
        messageBuilder.add(value);
    }

    public PushValueCommand(TagRegistry tagRegistry, MessageValue value) {
        this.value = value;
    }
}
