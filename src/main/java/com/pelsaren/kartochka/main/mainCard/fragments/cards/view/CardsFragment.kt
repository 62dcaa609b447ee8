/*
 * Shows the user's cards in a swipe-to-refresh list, and filters that list by title as the user
 * types into a search toolbar. Two lists are kept: items holds every loaded card, and itemCards
 * holds the rows the adapter draws. Cards arrive from the presenter, through onSuccessCards and
 * onSuccessAppend, and from the injected view model's LiveData. onAttach must run first, because
 * it injects the presenter and view model and binds this view to the presenter. onViewCreated then
 * wires the controls, sets up the RecyclerView and starts a load, and loadFinish ends the refresh
 * indicator once each load answers.
 */
package com.pelsaren.kartochka.main.mainCard.fragments.cards.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mibedor.main.fragments.workspace.adapter.CardsAdapter
import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.app.AppStart
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.StorageInfo
import com.pelsaren.kartochka.common.buildImageBodyPart
import com.pelsaren.kartochka.common.clearCardData
import com.pelsaren.kartochka.common.decodeBitmap
import com.pelsaren.kartochka.components.CustomSwipeHeadView
import com.pelsaren.kartochka.components.editText.CustomEditTextMedium
import com.pelsaren.kartochka.components.initPopupMenu
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.editCard.view.EditCardScreen
import com.pelsaren.kartochka.main.mainCard.fragments.cards.presenter.CardContract
import com.pelsaren.kartochka.main.mainCard.fragments.cards.viewModel.CardsViewModel
import com.pelsaren.kartochka.ui.utils.InfiniteScrollListener
import com.reginald.swiperefresh.CustomSwipeRefreshLayout
import java.util.Locale
import javax.inject.Inject

class CardsFragment : Fragment(), CardContract.View,
    CustomSwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    //region [Variables]

    private val itemCards: MutableList<CardItemModel> = arrayListOf()
    /**
     * Holds every loaded card and is the source that searchItem filters from. The itemCards list
     * above is the same instance the adapter renders, so any change to it must be followed by an
     * adapter notify call.
     */
    private val items: MutableList<CardItemModel> = arrayListOf()
    /**
     * Built lazily over itemCards, so adding or removing in that list changes what is drawn.
     * Tapping a row opens EditCardScreen and passes the row's id under the key "CARD_ID".
     */
    private val adapter: CardsAdapter by lazy {
        CardsAdapter(itemCards) { item ->
            val intent = Intent(activity, EditCardScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtras(bundleOf("CARD_ID" to item.id))
            startActivity(intent)
        }
    }
    /**
     * Assigned only in configurationRecyclerView, so onRefresh, loadFinish and onViewCreated's
     * setLoad call must all come after it or they throw.
     */
    private lateinit var infiniteScrollListener: InfiniteScrollListener
    lateinit var navController: NavController

    @Inject
    lateinit var cardsViewModel: CardsViewModel

    @Inject
    lateinit var presenter: CardContract.Presenter

    //endregion [Variables]

    //region [Override-Fun]

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as AppStart).component.inject(this)
        // Must follow the inject call above, because presenter is a lateinit that is null until
        // then; binding routes the presenter's callbacks to this fragment.
        presenter.injectView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cards, container, false)
    }

    /**
     * Runs a search on every text change, including the clearing done by showSearchToolbar(false),
     * which goes through searchItem's empty branch and restores the full list.
     */
    var searchRequest: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(request: CharSequence, start: Int, before: Int, count: Int) {
            searchItem(request)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        requireView().findViewById<ImageView>(R.id.ivSearchCard).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivCloseEdit).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivMenu).setOnClickListener(this)
        requireView().findViewById<CustomEditTextMedium>(R.id.etSearch)
            .addTextChangedListener(searchRequest)

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed. Each model
        // is copied field by field into a CardItemModel, and the list is handed to onSuccessCards,
        // which replaces both lists.
        cardsViewModel.getCards().observe(viewLifecycleOwner, {
            onSuccessCards(it.map { model ->
                CardItemModel(
                    id = model.id,
                    type = model.type,
                    logo = model.logo,
                    color = model.color,
                    title = model.title,
                    shortTitle = model.shortTitle,
                    inn = model.inn,
                    okpo = model.okpo,
                    ogrnip = model.ogrnip,
                    oktmo = model.oktmo,
                    actualAddress = model.actualAddress,
                    legalAddress = model.legalAddress,
                    mailAddress = model.mailAddress,
                    bankTitle = model.bankTitle,
                    bankCheckingAccount = model.bankCheckingAccount,
                    bankCorrespondentAccount = model.bankCorrespondentAccount,
                    bankInn = model.bankInn,
                    bankBic = model.bankBic,
                    management = model.management,
                    phone = model.phone,
                    email = model.email,
                    website = model.website
                )
            })
        })

        // Order matters here: the recycler setup assigns infiniteScrollListener, setLoad needs it,
        // and onRefresh needs both the adapter and the search field.
        configurationRecyclerView()
        infiniteScrollListener.setLoad(true)

        onRefresh()
        // Called after the refresh is requested, so an appended card may arrive before or after
        // the full list; onSuccessCards clears both lists when it runs.
        cardSaved()
    }

    //endregion [Override-Fun]

    //region [Private-Fun]
    private fun updateItem(selectId: Int) {
        adapter.notifyItemChanged(selectId)
    }

    fun cardSaved() {
        // Appends only when the saved flag is set and an INN is present. Either presenter
        // callback, onSuccessAppend or onErrorAppend, then clears the stored card data.
        if (StorageInfo.cardSaved) {
            if (!TextUtils.isEmpty(CardInfo.innBusiness)) {
                presenter.appendCard()
            }
        }
    }

    /**
     * Показать тулбар редактирования
     */
    fun showEditToolbar(isShow: Boolean) {
        val visibility = requireView().findViewById<View>(R.id.edittoolbar).visibility
        // Skips only a show request while the toolbar is already visible; a hide request always
        // runs. The circular reveal leaves the hidden toolbar INVISIBLE, while the pre-Lollipop
        // branch uses GONE.
        if (!(visibility == View.VISIBLE && isShow)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                circleReveal(R.id.edittoolbar, 1, true, isShow)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.edittoolbar).visibility =
                    if (isShow) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Показать тулбар поиска
     */
    fun showSearchToolbar(isShow: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circleReveal(R.id.searchtoolbar, 1, true, isShow)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.searchtoolbar).visibility =
                if (isShow) View.VISIBLE else View.GONE
        }

        if (!isShow) {
            requireView().findViewById<CustomEditTextMedium>(R.id.etSearch).setText("")
        }
    }

    /**
     * Инициализация RecyclerView
     */
    private fun configurationRecyclerView() {
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener(this)
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.srlRefresh)
            .setCustomHeadview(CustomSwipeHeadView(requireContext()))
        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvCards).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.rvCards).adapter = adapter

        // The load-more callback is empty, so this listener is used here only for its load and
        // error flags.
        infiniteScrollListener = InfiniteScrollListener({}, layoutManager)
        requireView().findViewById<RecyclerView>(R.id.rvCards).addOnScrollListener(infiniteScrollListener)
    }

    override fun onRefresh() {
        //если поиск пустой, возвращаем все значения
        if (TextUtils.isEmpty(requireView().findViewById<CustomEditTextMedium>(R.id.etSearch).text.toString())) {
            items.clear()
            itemCards.clear()
            adapter.notifyDataSetChanged()
            infiniteScrollListener.clear()
            presenter.getCards()
        } else {
            searchItem(requireView().findViewById<CustomEditTextMedium>(R.id.etSearch).text.toString())
            loadFinish()
        }
    }

    /**
     * Does a case-insensitive substring match on title in the default locale; cards with a null
     * title never match. For example, "abc" matches "My ABC Ltd". An empty or null sequence copies
     * all of items back.
     */
    fun searchItem(sequence: CharSequence?) {
        itemCards.clear()
        if (TextUtils.isEmpty(sequence)) {
            itemCards.addAll(items)
        } else {
            items.forEach { card ->
                if (card.title?.lowercase(Locale.getDefault())
                        ?.contains(sequence.toString().lowercase(Locale.getDefault())) == true
                ) itemCards.add(card)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Загрузка по [InfiniteScrollListener] завершена
     */
    fun loadFinish() {
        // Each set flag is cleared and removes the last row of itemCards, so if both flags are
        // set, two trailing rows are dropped. The items list is left untouched.
        if (infiniteScrollListener.isLoad()) {
            infiniteScrollListener.setLoad(false)
            removeItem()
        }

        if (infiniteScrollListener.isStatusError()) {
            infiniteScrollListener.setStatusError(false)
            removeItem()
        }

        // A load answered after the view is gone (the fragment kept on the back stack) has no
        // refresh to end; onViewCreated loads again.
        view?.findViewById<CustomSwipeRefreshLayout>(R.id.srlRefresh)?.refreshComplete()
    }

    /**
     * For a size of 5, this removes index 4 and then notifies position 4, which is the new size.
     * An empty list is left as it is.
     */
    fun removeItem() {
        if (itemCards.isNotEmpty()) {
            itemCards.removeAt(itemCards.size - 1)
            adapter.notifyItemRemoved(itemCards.size)
        }
    }

    /**
     * Places the circle's centre near the toolbar's right edge. With a min action-button width of
     * m, a posFromRight of 1 subtracts m - m/2, and containsOverflow also subtracts the overflow
     * button width. The circle, centred at half height, grows from radius 0 to that width to show
     * the toolbar, or shrinks the same way to hide it, over 220 ms.
     */
    fun circleReveal(toolbarRes: Int, posFromRight: Int, containsOverflow: Boolean, isShow: Boolean) {
        val v: ConstraintLayout = requireView().findViewById(toolbarRes)
        var width = v.width
        if (posFromRight > 0) {
            width -= posFromRight * resources.getDimensionPixelSize(
                R.dimen.abc_action_button_min_width_material
            ) - resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2
        }
        if (containsOverflow) {
            width -= resources.getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material)
        }
        val cx = width
        val cy: Int = v.height / 2
        val anim: Animator =
            if (isShow) ViewAnimationUtils.createCircularReveal(v, cx, cy, 0f, width.toFloat()) else ViewAnimationUtils.createCircularReveal(
                v,
                cx,
                cy,
                width.toFloat(),
                0f
            )
        anim.duration = 220L

        // make the view invisible when the animation is done
        anim.addListener(object : AnimatorListenerAdapter() {
            // Only a hide changes visibility at the end; a show has already set VISIBLE before
            // starting, so the growing circle can be seen.
            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    super.onAnimationEnd(animation)
                    v.visibility = View.INVISIBLE
                }
            }
        })

        // make the view visible and start the animation
        if (isShow) {
            v.visibility = View.VISIBLE
        }
        anim.start()
    }
    //endregion [Private-Fun]

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter drop its work when the fragment is destroyed, not just its view, so
        // loadFinish guards with a nullable view.
        presenter.unSubscribe()
    }

    /**
     * Adds the new card to both lists and inserts it as the last row. If a stored logo exists and
     * the card has an id, the logo is decoded and uploaded as a part named "logo"; any failure
     * there is swallowed, so the append still counts as done. Stored card data is cleared on both
     * outcomes.
     */
    override fun onSuccessAppend(cardItemModel: CardItemModel) {
        itemCards.add(cardItemModel)
        items.add(cardItemModel)
        adapter.notifyItemInserted(itemCards.size - 1) //при добавлении обновляем список одного элемента
        if (!TextUtils.isEmpty(CardInfo.logo)) {
            try {
                if (cardItemModel.id != null)
                    presenter.uploadLogoCard(cardItemModel.id!!,
                        buildImageBodyPart(
                            fileName = "logo",
                            bitmap = decodeBitmap(CardInfo.logo)
                        )
                    )
            } catch (_: Exception) {
            }
        }
        clearCardData()
    }

    override fun onErrorAppend() {
        clearCardData()
    }

    /**
     * loadFinish runs first and may drop a trailing row, but the lists are then fully replaced by
     * the incoming cards, so only the end of the refresh animation matters here.
     */
    override fun onSuccessCards(cards: List<CardItemModel>) {
        loadFinish()
        itemCards.clear()
        items.clear()
        itemCards.addAll(cards)
        items.addAll(cards)
        adapter.notifyDataSetChanged()
    }

    override fun onErrorCards() {
        // Ends the refresh before showing the toast. requireContext throws if the fragment is no
        // longer attached when this error arrives.
        loadFinish()
        Toast.makeText(requireContext(), getString(R.string.error_load_cards), Toast.LENGTH_LONG)
            .show()
    }

    //region [Interfaces]

    override fun onClick(v: View?) {
        // The ivCloseEdit branch redraws every row after hiding the edit toolbar, and the ivMenu
        // branch opens a popup anchored on the menu icon.
        when (v?.id!!) {
            R.id.ivSearchCard -> {
                showSearchToolbar(true)
            }

            R.id.ivBack -> {
                showSearchToolbar(false)
            }

            R.id.ivCloseEdit -> {
                showEditToolbar(false)
                adapter.notifyDataSetChanged()
            }

            R.id.ivMenu -> {
                requireView().findViewById<ImageView>(R.id.ivMenu).initPopupMenu(
                    context = requireContext()
                ) {

                }
            }
        }
    }

    //endregion [Interfaces]
}
