package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderPresenter

/**
 * The dashboard's current-order tab. Its presenter fetches the orders and reports list state,
 * loader, empty state and messages through LiveData; a pull refreshes from the first page.
 */
class CurrentOrderFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    private val _tag = CurrentOrderFragment::class.java.simpleName

    private var binding: FragmentCurrentOrderBinding? = null

    /**
     * Scoped to this fragment, like the other order tabs' presenters.
     */
    private val mPresenter: CurrentOrderPresenter by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCurrentOrderBinding.inflate(inflater, container, false)
        Logger5.d(_tag, "Open_$_tag")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        mPresenter.getLoaderResult().observe(viewLifecycleOwner, Observer { result ->
            val state = result.state
            if (state is ResultState2.Loader) binding?.swipeRefreshLayout?.isRefreshing = state.isLoading
            if (state is ResultState2.Loading) binding?.swipeRefreshLayout?.isRefreshing = state.isLoading
        })
        mPresenter.getShowEmptyStateResult().observe(viewLifecycleOwner, Observer { result ->
            val state = result.state
            if (state is ResultState2.EmptyState) showEmptyState(state.isEmpty)
        })
        mPresenter.getCurrentOrdersResult().observe(viewLifecycleOwner, Observer { result ->
            when (result.state) {
                is ResultState2.Complete, is ResultState2.ListLoaded -> binding?.swipeRefreshLayout?.isRefreshing = false
                else -> {}
            }
            showMessage(result.errorMessage ?: result.toastMessage)
        })
        mPresenter.getScreenResult().observe(viewLifecycleOwner, Observer { result ->
            if (result.state is ResultState2.ServerError) showEmptyState(true)
            showMessage(result.errorMessage)
        })
        mPresenter.getStartTripResult().observe(viewLifecycleOwner, Observer { result ->
            showMessage(result.errorMessage)
        })
    }

    override fun onRefresh() {
        mPresenter.handleUserAction(CurrentOrderAction.Refresh)
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding?.rlNoOrder?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.rvCurrentOrder?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun showMessage(message: String?) {
        if (message.isNullOrEmpty() || view == null) return
        SnackbarHelper.make(
            requireContext(), binding?.root, message, SnackbarHelper.MessageType.ERROR,
            SnackbarHelper.MessagePosition.BOTTOM, 0
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
