package unnamed

@Preserved
public class PlaceholderThree {
}
