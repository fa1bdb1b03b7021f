package unnamed;

import com.norvalia.tracknext.ui.messages.MessagesActivity;

/**
 * Component interface that injects the members of a MessagesActivity (InjectingMessagesActivity
 * casts the activity component to it).
 */
public interface MessagesInjector {
    void inject(MessagesActivity messagesActivity);
}
