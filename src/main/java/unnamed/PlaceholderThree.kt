package unnamed

import androidx.annotation.Keep as Preserved

@Preserved
public class PlaceholderThree {
}
