/*
 * Abstract base for combining a list of inputs into one androidx.work.Data; TAG is created once
 * through Logger3.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InputMerger
{
    public static final String TAG = Logger3.createTag("InputMerger");

    public InputMerger()
    {
    }

    public abstract androidx.work.Data merge(ArrayList inputs);
}
