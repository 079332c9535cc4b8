package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * Posted after a spinner's options and initial selection are set, so that setup does not count as
 * a choice: attaches the listener that runs the handler at the chosen position (titles and
 * handlers are matched by index).
 */
class SpinnerPostAction(
    private val spinner: Spinner,
    private val handlers: List<(AdapterView<*>, View, Int, Long) -> Unit>
) : Runnable {
    override fun run() {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (view == null) return
                handlers.getOrNull(position)?.invoke(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }
}
