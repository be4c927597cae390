/*
 * Lists the stored alarms and wires the buttons around that list. onCreateView inflates the
 * layout, opens an AlarmDbHelper from the context and attaches click listeners, three of them
 * AddAlarmClickListener instances told apart by option 0, 1 and 2. onResume then reloads the
 * alarms from that helper into a fresh AlarmAdapter each time the fragment returns to the
 * foreground, so onCreateView must have run first.
 */
package com.example.voiceclockkhasologix.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import database.AlarmDbHelper
import app.alarm.editor.AddAlarmClickListener
import app.alarmlist.AlarmAdapter
import app.alarmlist.ItemClickListener
import app.ui.listeners.MultiActionClickListener
import com.example.voiceclockkhasologix.views.EmptyRecyclerView
import com.talkingclock.nightclock.speakingclock.R

class AddAlarmFragment: Fragment() {
    var isActive = true
    @JvmField var alarmStore: AlarmDbHelper? = null
    private lateinit var deleteAllButton: ImageView
    private lateinit var alarmBackButton: ImageView
    lateinit var fabButton: ImageView
    @JvmField var alarmAdapter: AlarmAdapter? = null
    @JvmField var alarmRecycler: EmptyRecyclerView? = null
    lateinit var fab2Button: ImageView
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    @SuppressLint("WrongConstant")
    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_add_alarm, container, false)
        // This is null when the fragment has no context, and onResume's alarmStore!! would then
        // throw.
        alarmStore = context?.let { AlarmDbHelper(it) }

        deleteAllButton = view.findViewById(R.id.delete_all)
        alarmBackButton = view.findViewById(R.id.alarmBack)
        // The safe cast leaves alarmRecycler null if the recycler view is not an
        // EmptyRecyclerView; the empty view is then never set, and onResume fails on
        // alarmRecycler!!.
        alarmRecycler = view.findViewById<View>(R.id.recycler) as? EmptyRecyclerView
        alarmRecycler?.setEmptyView(view.findViewById(R.id.empty_view))

        view.findViewById<ImageView>(R.id.fab1).setOnClickListener(AddAlarmClickListener(this, option = 0))
        fab2Button = view.findViewById(R.id.fab2)
        fab2Button.setOnClickListener(MultiActionClickListener(this, context))
        fabButton = view.findViewById(R.id.fab)
        fabButton.setOnClickListener(AddAlarmClickListener(this, option = 1))
        // The delete-all listener gets the context, this fragment and the root view, not just the
        // button.
        deleteAllButton.setOnClickListener(ItemClickListener(context, this, view))
        alarmBackButton.setOnClickListener(AddAlarmClickListener(this, option = 2))

        return view
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list shows the database as it is now, not as it was when
        // the view was created; toMutableList gives the adapter its own list.
        val alarms = alarmStore!!.alarms.toMutableList()
        val alarmAdapter = AlarmAdapter(alarms)
        // The adapter is kept in the field as well as set on the recycler; the layout manager and
        // animator are also replaced on each resume.
        this.alarmAdapter = alarmAdapter
        alarmRecycler!!.adapter = alarmAdapter
        alarmRecycler!!.layoutManager = LinearLayoutManager(context)
        alarmRecycler!!.itemAnimator = DefaultItemAnimator()
    }
    override fun onStop() {
        super.onStop()
    }
}
