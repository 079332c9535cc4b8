/*
 * Click listener that picks one of two static handlers on owner by a discriminator fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class JalvoLiaClickListener implements View.OnClickListener
{
    public final int $discriminator;
    public final com.jalvolia.sdk.be owner;

    public JalvoLiaClickListener(com.jalvolia.sdk.be owner, int discriminator)
    {
        this.$discriminator = discriminator;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Discriminator 0 calls C; every other value, not just 1, falls through to n, and both get
        // the owner and the clicked view.
        switch ($discriminator)
        {
            case 0:
                com.jalvolia.sdk.be.C(owner, view);
                break;
            default:
                com.jalvolia.sdk.be.n(owner, view);
                break;
        }
    }
}
