/*
 * Shows one tab of a product detail screen from a RetterProductDetailResponse passed in the
 * fragment arguments. onFragmentCreated reads that response, hands it to the view model, and
 * renders the "description" attribute as HTML in a WebView; it turns on extended WebView settings
 * only when the HTML links an https image. It then fills a wrapping list of keywords that open a
 * search when tapped, and rebuilds a two-column table of product facts. The fields tabType,
 * columnIndex and keywords carry state between these steps.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.core.BaseFragment
import com.app.gratis.utils.extensions.createSearchRequest
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selvovo.android.R
import databinding.FragmentProductTabBinding2

class ProductTabFragment :
    BaseFragment<FragmentProductTabBinding2, ProductTabViewModel>(ProductTabViewModel::class.java) {

    override fun getLayoutId(): Int = R.layout.fragment_product_tab

    companion object {
        /**
         * Only the response is stored here, with no "type" entry, so fragments built through this
         * method read tabType as 0.
         */
        fun newInstance(productDetailResponse: RetterProductDetailResponse): ProductTabFragment {
            return ProductTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ArgumentKeys.productDetailResponseKey(),
                        productDetailResponse
                    )
                }
            }
        }
    }

    private var tabType: Int? = 0
    /**
     * Doubles as the child index where the next table row is inserted, so rows appear in the order
     * they are added.
     */
    private var columnIndex: Int = 0
    private var keywords: MutableList<String> = mutableListOf()

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        tabType = arguments?.getInt("type", 0)
        val productDetailResponse: RetterProductDetailResponse? =
            arguments?.getParcelable(ArgumentKeys.productDetailResponseKey())
        binding?.viewModel?.tabs?.set(productDetailResponse)
        val description = productDetailResponse?.product?.getAttributeValue("description")
        if (description != null) {
            // The base URL is null and the text is given as UTF-8 HTML, so the description is
            // rendered as markup rather than shown as plain text.
            binding?.webview?.loadDataWithBaseURL(
                null,
                description,
                "text/html",
                "utf-8",
                null
            )
        }
        var isImageExist = false
        val data = productDetailResponse?.product?.getAttributeValue("description")
        if (data?.contains("<img src=\"https://") == true) {
            isImageExist = true;
        }
        // Descriptions with remote images need the extended WebView settings
        if (isImageExist) {
            setupWebView()
        }
        setupKeywords(productDetailResponse)
        setupProductInfo(productDetailResponse)
    }

    override fun initListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        arguments?.getParcelable<RetterProductDetailResponse?>(ArgumentKeys.productDetailResponseKey())
        super.onResume()
    }

    private fun setupKeywords(response: RetterProductDetailResponse?) {
        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP

        // Tapping a keyword navigates to search with the keyword as the query and fixed paging
        // arguments; a null keyword becomes an empty query.
        binding?.list?.adapter = KeywordAdapter {
            val action = ProductNavDirections.action(
                createSearchRequest(it.orEmpty(), "", "", "", 20, 0, null),
                navigationIsShowSearch = true,
                searchKeyword = it
            )
            findNavController().navigate(action)
        }
        binding?.list?.layoutManager = layoutManager
        // The field is reused across calls, so it is emptied before new keywords are collected.
        keywords.clear()
        // Keywords arrive as a bracketed, comma separated string
        val keywordList =
            response?.product?.getAttributeValue("keywords")
                ?.replace("[", "")
                ?.replace("]", "")
                ?.split(",")
        // Example: "[tea, soap,,]" becomes "tea, soap,," and splits into "tea", " soap", "", "";
        // the blank parts are dropped, but the leading space of " soap" is kept.
        keywordList?.forEach {
            if (it.isNotBlank()) {
                keywords.add(it)
            }
        }
        (binding?.list?.adapter as KeywordAdapter).submitList(keywords)
    }

    /**
     * Builds one label and value row in code; padding and widths are raw pixels, and the !! calls
     * throw if the fragment is not attached to an activity.
     */
    private fun addRow(name: String?, value: String?, position: Int) {
        val tableRow = TableRow(activity)
        val nameView = TextView(activity)
        val valueView = TextView(activity)

        nameView.setPadding(16, 16, 16, 36)
        nameView.textSize = 14F
        nameView.width = 300
        nameView.minWidth = 300
        nameView.setTextColor(
            activity?.applicationContext?.let {
                ContextCompat.getColor(
                    it,
                    R.color.text_color_gray
                )
            }!!
        )
        nameView.setBackgroundColor(
            activity?.applicationContext?.let {
                ContextCompat.getColor(
                    it,
                    R.color.bg_product_info
                )
            }!!
        )

        valueView.setPadding(12, 8, 12, 8)
        valueView.textSize = 12F
        valueView.maxLines = 2
        valueView.maxWidth = 1000
        valueView.setTextColor(
            activity?.applicationContext?.let {
                ContextCompat.getColor(
                    it,
                    R.color.textColorBlack
                )
            }!!
        )

        valueView.text = value
        nameView.text = name
        tableRow.addView(nameView)
        tableRow.addView(valueView)
        // Margins are set after addView because the view only gets layout params once it has a
        // parent; the cast in setLeftMargin needs those params to be MarginLayoutParams.
        setLeftMargin(nameView, 8)
        setLeftMargin(valueView, 8)

        binding?.table?.setColumnShrinkable(columnIndex, true)
        binding?.table?.addView(tableRow, position)
    }

    private fun setLeftMargin(view: View, leftMargin: Int) {
        val params =
            view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            leftMargin,
            params.topMargin,
            params.rightMargin,
            params.bottomMargin
        )
        view.layoutParams = params
    }

    private fun setupProductInfo(response: RetterProductDetailResponse?) {
        var index = 0
        // Clearing the table first keeps repeated calls from stacking duplicate rows.
        binding?.table?.removeAllViews()
        columnIndex = 0
        // The first two rows are always the product id and the eanUpc attribute, at positions 0
        // and 1.
        addRow("Ürün Kodu", response?.product?.id, columnIndex)
        columnIndex += 1

        addRow("Ürün Barkodu", response?.product?.getAttributeValue("eanUpc"), columnIndex)
        columnIndex += 1

        // Attribute values and their display names are read from parallel lists
        response?.getSelectableAttributes(false)?.forEach {
            // Values and labels are matched by index, so the list from
            // getSelectableAttributes(true) must be at least as long as the value list or indexing
            // throws. Example: two values fill positions 2 and 3.
            addRow(
                response.getSelectableAttributes(true)[index],
                it,
                columnIndex
            )
            columnIndex += 1
            index += 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<RetterProductDetailResponse>(ArgumentKeys.productDetailResponseKey())
    }

    /**
     * Enables DOM storage and JavaScript and disables file access. Initial scale 1, overview mode
     * and a wide viewport together let wide remote content be zoomed out to fit the screen width.
     */
    private fun setupWebView() {
        val websettings = binding?.webview?.settings
        websettings?.domStorageEnabled = true
        websettings?.javaScriptEnabled = true
        websettings?.allowFileAccess = false
        binding?.webview?.setInitialScale(1);
        websettings?.loadWithOverviewMode = true;
        websettings?.useWideViewPort = true;
    }

}
