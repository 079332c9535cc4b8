/*
 * Lookup table sized to every GiphyMenuAction constant that turns an action's ordinal into case 1,
 * 2 or 3. Constants that are not set stay 0 and match no case.
 */
package unnamed;

public final class ActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$GiphyMenuAction = new int[GiphyMenuAction.values().length];

    static {
        $SwitchMap$unnamed$GiphyMenuAction[GiphyMenuAction.SearchMore.ordinal()] = 1;
        $SwitchMap$unnamed$GiphyMenuAction[GiphyMenuAction.CopyLink.ordinal()] = 2;
        $SwitchMap$unnamed$GiphyMenuAction[GiphyMenuAction.OpenGiphy.ordinal()] = 3;
    }
}
