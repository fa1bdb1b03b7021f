package unnamed;

import javax.inject.Inject;

/**
 * Injected into MessagesActivity, which calls nothing on it.
 */
public class CommentRepository {
    @Inject
    public CommentRepository() {
    }
}
