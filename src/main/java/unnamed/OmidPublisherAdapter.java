package unnamed;

/**
 * Subclass of com.iab.omid.library.giphy.publisher.a that declares no members.
 */
public class OmidPublisherAdapter extends com.iab.omid.library.giphy.publisher.a {
}
