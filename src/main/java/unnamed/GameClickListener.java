/*
 * Forwards clicks to a PinnedGameViewHolder. The kind value picks a switch branch, but each branch
 * makes the same call.
 */
package unnamed;

import android.view.View;

import com.brinetia.brinetia.recycler.viewHolder.game.PinnedGameViewHolder;

public final class GameClickListener implements View.OnClickListener {

    public final PinnedGameViewHolder holder;
    public final int kind;

    @Override
    public final void onClick(View view) {

        // Every branch calls holder.onClick(view), so the value of kind makes no difference.
        switch(kind) {

            case 0: {

                holder.onClick(view);

                break;

            }

            case 1: {

                holder.onClick(view);

                break;


            }

            default: {

                holder.onClick(view);

                break;


            }

        }

    }

    public GameClickListener(PinnedGameViewHolder holder, int kind) {
        this.kind     = kind;
        this.holder   = holder;
    }
}
