package unnamed;

public class OmidPublisherAdapter2 extends com.iab.omid.library.giphy.publisher.a {
}
