/*
 * Hosts a ChatFeedView as its whole layout and relays fragment lifecycle calls to it in order:
 * onCreate after view creation, then onResume and onPause each time the fragment resumes or
 * pauses.
 */
package com.brinetia.brinetia.view.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.views.chat.ChatFeedView

class ChatFeedFragment : Fragment() {
    private var chatFeedView: ChatFeedView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the inflated root is not a ChatFeedView, the cast yields null, the fragment gets no
        // view and every relay is skipped.
        val view = inflater.inflate(R.layout.fragment_chat_feed, container, false) as? ChatFeedView
        chatFeedView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatFeedView?.onCreate()
    }

    override fun onResume() {
        super.onResume()
        chatFeedView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        chatFeedView?.onPause()
    }
}
