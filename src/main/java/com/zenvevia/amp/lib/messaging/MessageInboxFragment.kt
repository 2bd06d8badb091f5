/*
 * Shows the messages from MessageManager as a list. A date header sits above the first message of
 * each day, and unread rows get their own background. Tapping a row opens the message and swiping
 * deletes it. onCreate injects dependencies and asks the view model to refresh. populateMenuItems
 * pulls the message list and builds one Item per message, and setListAdapter hands both lists to
 * MessageAdapter, whose row count follows the message list. After each adapter setup, click or
 * swipe, handleEmptyList either shows a placeholder header with swiping off, or the normal list
 * with the swipe listener attached.
 */
package com.zenvevia.amp.lib.messaging

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.R
import com.zenvevia.amp.lib.SettingsManager
import com.zenvevia.amp.lib.base.AmpAdapter
import com.zenvevia.amp.lib.color.ColorService
import com.zenvevia.amp.lib.device.DeviceInfo
import com.zenvevia.amp.lib.di.HasActivityComponent
import com.zenvevia.amp.lib.factory.AEGViewModelFactory
import com.zenvevia.amp.lib.image.ImageFinder
import com.zenvevia.amp.lib.item.Item
import com.zenvevia.amp.lib.menu.AbstractMenuFragment
import com.zenvevia.amp.lib.menu.AdapterFormatter
import com.zenvevia.amp.lib.menu.MenuAdapter
import com.zenvevia.amp.lib.menu.SwipeDismissListViewTouchListener
import com.zenvevia.amp.lib.messaging.MessageManager.Message
import com.zenvevia.amp.lib.mobile.push.PushListenerService
import com.zenvevia.amp.lib.util.LOG
import com.zenvevia.amp.lib.util.PxConverter
import com.zenvevia.amp.lib.util.Utils
import java.text.SimpleDateFormat
import javax.inject.Inject

class MessageInboxFragment : AbstractMenuFragment() {
    @Inject
    internal lateinit var viewModelFactory: AEGViewModelFactory<MessageInboxViewModel>

    /**
     * viewModels creates the view model lazily through viewModelFactory, so it must not be read
     * before onCreate has injected the factory.
     */
    private val viewModel: MessageInboxViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var _adapter: MessageAdapter

    @Inject
    lateinit var formatter: AdapterFormatter

    @Inject
    lateinit var messageManager: MessageManager

    /**
     * Holds the list taken from MessageManager in populateMenuItems and is null until then. Click
     * and swipe positions index into it, and the adapter gets the same list reference in
     * setListAdapter.
     */
    private var messages: MutableList<Message>? = null
    /**
     * One Item per message, appended by populateMenuItems and passed to the adapter as its items.
     */
    private var itemList: MutableList<Item> = ArrayList<Item>()
    /**
     * Placeholder row for an empty inbox, inflated once by handleEmptyList and reused afterwards.
     */
    var header: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The hosting activity must implement HasActivityComponent, or this cast throws
        // ClassCastException. Injection runs before super.onCreate, so the lateinit fields are set
        // before the base class setup runs.
        val activityComponent: HasActivityComponent = getActivity() as HasActivityComponent
        activityComponent.component.inject(this)

        super.onCreate(savedInstanceState)

        if (getRootItem() != null) {
            analyticsManager.logEvent(getRootItem().name, "Messages_SelectInbox")
        }

        // Asks the view model to reload messages each time the fragment is created.
        viewModel.refreshMessages()
    }

    /**
     * position indexes messages directly, and nothing happens while the list has not been loaded.
     */
    override fun handleItemClick(id: Long, position: Int) {
        if (this.messages != null) {
            val message: Message = this.messages!!.get(position)
            // Marks the message read before opening it, so its row takes the read background when
            // the list is drawn again.
            messageManager.updateMessageStatus(message, "read")
            PushListenerService.formatMessage(message.timestamp)
            val messageBoxid: String =
                PushListenerService.formatMessage(message.timestamp)
            // Builds the notification-style intent from the message fields, passing the path for
            // two parameters.
            val intent: Intent =
                Messaging.getNotificationIntentWithId(
                    null, message.messageId,
                    messageBoxid,
                    message.title,
                    message.message, message.path, message.path,
                    message.imagePath,
                    false
                )
            startActivity(intent)

            // Re-checks whether the placeholder or the swipe listener applies after the click.
            handleEmptyList()
        }
    }

    public override fun populateMenuItems(pinValue: Int): MutableList<Item> {
        this.messages = messageManager.messages
        if (this.messages != null) {
            // Runs only when a message list exists and flags new messages as unread.
            messageManager.updateNewMessagesUnread()
            LOG.d(
                "-populateMenuItems(): messages.size()=" +
                        this.messages!!.size
            )
            // Each message becomes an Item named after its body text. Items are appended, so
            // itemList keeps any items from earlier calls.
            for (message in this.messages!!) {
                val i: Item = Item()
                i.setName(message.message)
                i.itemType = "messageinbox"
                itemList.add(i)
            }
        }
        return itemList
    }

    /**
     * Set the list adapter
     */
    override fun setListAdapter() {
        LOG.d("-setListAdapter(): messages.size()=" + messages?.size)
        // The adapter stores the same message list reference as this fragment, and its row count
        // comes from that list.
        _adapter.init(
            requireActivity(),
            getRootItem(),
            this.itemList,
            this.messages,
            requireArguments()
        )
        // handleEmptyList runs before the adapter is attached. In the empty case it clears the
        // list's adapter itself, and the call below attaches _adapter again.
        handleEmptyList()
        setListAdapter(_adapter as ListAdapter?)
    }

    override fun getAdapter(): MenuAdapter {
        return _adapter
    }

    /**
     * Installed by handleEmptyList only when the adapter has rows.
     */
    private fun setSwipeListener() {
        val listView: ListView = getListView()

        // Touch listener that lets the user swipe a message away to delete it.
        val touchListener =
            SwipeDismissListViewTouchListener(
                listView
            ) { view, reverseSortedPositions ->
                // Save current list state
                var state = listView.onSaveInstanceState()

                // Positions arrive in descending order, so removing one by index does not shift
                // those still to come. Removing 5 then 2 keeps index 2 on the same message, while
                // ascending order would make 5 point at the element that was at 6.
                for (position in reverseSortedPositions) {
                    // The message is read before adapter.remove, because that call also removes
                    // this index from the message list the adapter shares with the fragment.
                    val message: Message = messages!!.get(position)
                    adapter.remove(position)
                    if (messages != null) {
                        messages!!.remove(message)
                    }
                    // SFMessage deletion goes through the view model. Any other message is deleted
                    // through messageManager. Its matching Item already left itemList with
                    // adapter.remove, which shares that list.
                    if (message !is SFMessage) {
                        messageManager.deleteMessage(message)
                    } else {
                        viewModel.deleteMessage(message)
                    }

                    // State is saved again after each removal, so the restore below matches the
                    // shortened list.
                    state = listView.onSaveInstanceState()
                }

                // Restore list state
                setListAdapter()
                handleEmptyList()
                listView.onRestoreInstanceState(state)
            }
        listView.setOnTouchListener(touchListener)
        // Setting this scroll listener is required to ensure that during ListView scrolling,
        // we don't look for swipes.
        listView.setOnScrollListener(touchListener.makeScrollListener())
    }

    /**
     * Row count comes from the adapter's message list.
     */
    private fun handleEmptyList() {
        LOG.d("-handleEmptyList(): adapter.getCount()=" + _adapter.count)
        if (_adapter.count == 0) {
            // The header is inflated only once and reused on later empty states.
            if (header == null) {
                // Inflating with the list view as parent but attachToRoot false gives the header
                // list layout params, while addHeaderView attaches it later.
                val inflater: LayoutInflater = LayoutInflater.from(LibraryApplication.context)

                header =
                    inflater.inflate(
                        R.layout.cell_menu,
                        getListView(),
                        false
                    )
                if (header != null) {
                    // A blank Item is formatted like a regular row of the root item, so the
                    // placeholder gets the standard background, height and text color.
                    val headerItem: Item = Item()

                    val name: TextView = header!!.findViewById<TextView>(R.id.name)
                    name.setText(R.string.empty_message_inbox)
                    name.setTypeface(null, Typeface.NORMAL)

                    val image: ImageView = header!!.findViewById<ImageView>(R.id.image)

                    formatter.init(getRootItem())
                    formatter.setBackground(headerItem, header!!)
                    formatter.setupRowHeight(header!!, headerItem, image)
                    formatter.setTextColor(headerItem, name)
                }
            }

            val listView: ListView = getListView()
            // Detaches the adapter, and setListAdapter attaches it again after this returns.
            listView.setAdapter(null)
            // Removing first keeps the header from being added twice when the list stays empty
            // across calls.
            listView.removeHeaderView(header)
            // Null data and false make the header non-selectable, so the placeholder cannot be
            // clicked.
            listView.addHeaderView(header, null, false)
            // Turns off swiping while only the placeholder is shown.
            listView.setOnTouchListener(null)
            listView.invalidate()
        } else {
            // Drops the placeholder and sets a new swipe listener, which replaces any earlier
            // touch listener on the list.
            getListView().removeHeaderView(header)
            setSwipeListener()
        }
    }

    /**
     * Adapter that displays the inbox messages
     */
    class MessageAdapter @Inject constructor(activity: Activity?) : MenuAdapter(activity) {
        /**
         * Same list reference as the fragment's messages. Rows, count and removals all work on it.
         */
        private var messages: MutableList<Message>? = null
        /**
         * Fragment arguments, read for the unread background settings.
         */
        private var arguments: Bundle? = null
        private var layoutId = 0

        /**
         * Init the adapter with the root item, its items and the messages to show
         */
        fun init(
            activity: Activity, item: Item, items: List<Item>?,
            messages: MutableList<Message>?, arguments: Bundle
        ) {
            LOG.d("-init(): messages.si=" + messages?.size)
            // layoutId is set before super.init, because super.init receives getLayoutId().
            layoutId = R.layout.cell_message_inbox_menu
            super.init(activity, item, items, MenuAdapter.MenuType.ITEM, getLayoutId())
            this.messages = messages
            this.arguments = arguments
        }

        override fun getLayoutId(): Int {
            return layoutId
        }

        override fun setLayoutId(layoutId: Int) {
            this.layoutId = layoutId
        }

        /**
         * Counts messages rather than items, so a null message list yields 0 rows and leads
         * handleEmptyList to the placeholder.
         */
        override fun getCount(): Int {
            var count = 0
            if (messages != null) {
                LOG.d("-getCount(): messages.size()=" + messages!!.size)
                count = messages!!.size
            }
            return count
        }

        /**
         * Removes the index from the base adapter and from the message list, so both stay aligned.
         */
        public override fun remove(position: Int) {
            super.remove(position)
            if (messages != null) {
                messages!!.removeAt(position)
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView: View? = convertView
            LOG.d("-getView(): position=$position")
            val message: Message? = messages?.get(position)
            LOG.d("-getView(): message=$message")

            val holder: ExtendedMenuHolder
            if (convertView == null) {
                convertView = getInflater().inflate(getLayoutId(), null)

                // Defines a new ViewHolder to store references to the row
                holder = ExtendedMenuHolder()
                holder.text = convertView.findViewById<TextView>(R.id.title)
                holder.text.setTypeface(null, Typeface.NORMAL)
                holder.message = convertView.findViewById<TextView>(R.id.message)
                if (holder.message != null) {
                    holder.message!!.setTypeface(null, Typeface.NORMAL)
                }
                holder.icon = convertView.findViewById<ImageView>(R.id.image)
                holder.nextarrow = convertView.findViewById<ImageView>(R.id.nextarrow)
                holder.date = convertView.findViewById<TextView>(R.id.date)
                holder.link = convertView.findViewById<TextView>(R.id.link)
                holder.dateHeader = convertView.findViewById<TextView>(R.id.dateHeader)
                if (holder.dateHeader != null) {
                    holder.dateHeader!!.setTypeface(null, Typeface.BOLD)
                }
                // Sets the ViewHolder instance to the row
                convertView.setTag(holder)
            } else {
                // Recycles an existing ViewHolder
                holder = convertView.getTag() as ExtendedMenuHolder
            }

            // Two messages on the same calendar day format to equal strings, which is how same-day
            // rows are detected below.
            val headerFormat: SimpleDateFormat = SimpleDateFormat("EEEE - M/d/yyyy")

            if (holder.dateHeader != null) {
                // At position 0, getOrNull(-1) gives null, so the strings differ and the header
                // shows. If that message also has no timestamp, the two nulls match and the
                // firstItem branch still shows it. At position 4, if message 3 has the same day
                // string, the header is hidden. Otherwise it shows message 4's day.
                val firstItem: Boolean = (position == 0)
                val header1Date: String? =
                    messages?.getOrNull(position - 1)?.timestamp?.let { headerFormat.format(it) }
                val header2Date: String? =
                    messages?.getOrNull(position)?.timestamp?.let { headerFormat.format(it) }

                if (header1Date == header2Date) {
                    if (firstItem) {
                        holder.dateHeader!!.setVisibility(View.VISIBLE)
                        holder.dateHeader!!.setText(header2Date)
                    } else {
                        holder.dateHeader!!.setVisibility(View.GONE)
                    }
                } else {
                    holder.dateHeader!!.setVisibility(View.VISIBLE)
                    holder.dateHeader!!.setText(header2Date)
                }
            }

            // The root item serves as a shared row model and is overwritten on every call with
            // this message's title, not copied per row.
            val row: Item = getRootItem()!!
            row.itemType = "None"
            row.name = message?.title

            holder.text.setText(message?.title)
            // The title view is hidden when the title is null or empty.
            holder.text.setVisibility(if (message?.title.isNullOrEmpty()) View.GONE else View.VISIBLE)
            holder.message!!.setText(message?.message)

            val timeFormat: SimpleDateFormat = SimpleDateFormat("h:mm a")
            LOG.d("row.getContent()=" + message?.timestamp)
            // Only the time of day is shown in the row, since the day appears in the date header.
            holder.date!!.setText(message?.timestamp.let { timeFormat.format(it) })
            formatter!!.setTextColor(row, holder.date)
            formatter!!.setTextColor(row, holder.text)
            formatter!!.setTextColor(row, holder.message)

            setupRow(row, holder, position)

            // Caps the title text at MAX_LINES lines.
            holder.text.setMaxLines(MAX_LINES)
            // Clears the bind token left by any earlier bind, so a pending unread-background
            // callback for a previous message cannot paint this recycled view.
            convertView?.setTag(R.id.image, null)
            // Read messages get the formatter's regular background, and every other status gets
            // the unread background from settings.
            if (message?.status == Message.Status.READ) {
                convertView = formatter!!.setBackground(row, convertView)
            } else if (convertView != null) {
                setupUnreadBackground(convertView, row)
            }
            setupIcon(holder.icon, message?.imagePath, formatter!!.getRowHeight(row))

            return convertView
        }

        /**
         * With an image path, shows the icon as a square whose width and height are both the row
         * height converted from dp to pixels. Otherwise it hides the icon.
         */
        protected fun setupIcon(icon: ImageView, imagePath: String?, rowHeight: Int) {
            if (!Utils.isNullOrEmpty(imagePath)) {
                icon.setVisibility(View.VISIBLE)

                var params: ViewGroup.LayoutParams? = icon.getLayoutParams()
                val rh: Int = PxConverter.convertDpToPixel(rowHeight).toInt()
                if (params == null) {
                    params = ViewGroup.LayoutParams(
                        rh,
                        rh
                    )
                } else {
                    params.height = rh
                    params.width = rh
                }
                icon.setLayoutParams(params)

                formatter!!.setupIcon(imagePath, icon, 0)
            } else {
                icon.setVisibility(View.GONE)
            }
        }

        /**
         * Adds the message text, time and day header views to the base holder. Each may be null if
         * the layout lacks that view.
         */
        private inner class ExtendedMenuHolder : AmpAdapter.MenuViewHolder() {
            var message: TextView? = null
            var date: TextView? = null
            var dateHeader: TextView? = null
        }

        /**
         * For the "itembar" cell type (case-insensitive), uses an image from
         * UnreadCellBackgroundImage, falling back to CellBackgroundImage. Any other type uses a
         * color from UnreadCellBackgroundColor, falling back to CellBackgroundColor. mockItem is
         * the shared root item.
         */
        private fun setupUnreadBackground(
            convertView: View,
            mockItem: Item
        ) {
            val screenWidth: Int = DeviceInfo.getScreenWidth()
            val cellHeight: Int = mockItem.cellHeight
            // Cell height in pixels, used with the screen width as the requested size of the
            // background image.
            val height: Int = PxConverter.convertDpToPixel(cellHeight).toInt()
            val cellType: String? = formatter!!.getCellType(mockItem)
            if (!Utils.isNullOrEmpty(cellType) && cellType.equals(
                    "itembar",
                    ignoreCase = true
                )
            ) {
                var bkgImageUrl: String? = SettingsManager.getStringSetting(
                    this.arguments,
                    "UnreadCellBackgroundImage"
                )
                if (bkgImageUrl == null) {
                    bkgImageUrl = SettingsManager.getStringSetting(
                        this.arguments,
                        "CellBackgroundImage"
                    )
                }

                // With neither image setting present, the formatter's normal background is used.
                if (bkgImageUrl == null) {
                    formatter!!.setBackground(mockItem, convertView)
                } else {
                    // The image arrives through a callback, so the background is applied after
                    // getView has already returned this view, and only if it was not rebound.
                    val bindToken = Any()
                    // A fresh object per bind is compared by identity in the callback, so only the
                    // latest bind of this view applies its drawables.
                    convertView.setTag(R.id.image, bindToken)
                    ImageFinder.getDrawable(
                        bkgImageUrl,
                        screenWidth,
                        height, null
                    ) { drawable: Drawable? ->
                        formatter!!.getSelectedBackgroundDrawable(
                            mockItem,
                            screenWidth
                        ) { selectedBkgDrawable: Drawable? ->
                            if (convertView.getTag(R.id.image) === bindToken) {
                                formatter!!.setBackgroundDrawable(
                                    convertView,
                                    drawable,
                                    selectedBkgDrawable
                                )
                            }
                        }
                    }
                }
            } else {
                var bkgColor: String? = SettingsManager.getStringSetting(
                    this.arguments,
                    "UnreadCellBackgroundColor"
                )
                if (bkgColor == null) {
                    bkgColor = SettingsManager.getStringSetting(
                        this.arguments,
                        "CellBackgroundColor"
                    )
                }
                // The selected color comes from the formatter, while the normal color comes from
                // the settings chosen above.
                val intBkgColor: Int = ColorService.getColorInt(bkgColor)
                val selBkgColor: Int = formatter!!.getSelectedBkgColor(mockItem)
                formatter!!.setBackgroundColor(convertView, intBkgColor, selBkgColor)
            }
        }
    }

    companion object {
        /**
         * Maximum number of lines for a message title.
         */
        private const val MAX_LINES = 100
    }
}
