/*
 * Lets the user pick a bank from a searchable list and returns its name and code to the caller. On
 * creation the bundled JSON resource is read, parsed with Gson and passed to
 * RetryPolicy.DefaultState together with parallel name and code lists. Those lists are then paired
 * by index into PickerItems for the adapter. Typing in the expanded search view replaces the
 * adapter contents with the matching subset of those items. Tapping an item sets RESULT_OK with
 * the name and code as extras and finishes the activity.
 */
package com.obvaria.gopay.bank.name

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.core.BankListAdapter
import app.core.PickerItem
import app.core.RetryPolicy
import app.core.StringUtils
import com.obrivia.app.R
import com.obvaria.gopay.bank.model.BankNameListParser
import com.obvaria.gopay.common.GoPayBaseActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_bank_name.*
import java.io.IOException
import java.io.InputStreamReader

class BankNameActivity : GoPayBaseActivity(), BankListAdapter.OnBankClickListener, SearchView.OnQueryTextListener {

    /**
     * These are the extra keys under which onBankSelected returns the selected item's title and
     * subtitle.
     */
    private val bankNameKey = "bank_name"
    private val bankCodeKey = "bank_code"

    companion object {

        /**
         * These lists live in the companion object, so they belong to the class rather than to one
         * activity and keep their contents from one activity instance to the next.
         */
        private val bankNames = ArrayList<String>()
        private val bankCodes = ArrayList<String>()
        private val nameComparator: Comparator<PickerItem> = Comparator { a, b -> a.title!!.compareTo(b.title!!) }

        private fun readRawResource(context: Context): String? {

            try {

                var str = ""
                //You have to load data from R.raw
                val dataInputStream = context.resources.openRawResource(R.raw.ref_bankcode)
                val charsetInput = "UTF-8"
                // The reader, and with it the stream, is closed when the block exits.
                InputStreamReader(dataInputStream, charsetInput).use { `in` ->
                    val chars = CharArray(100)
                    // Each read takes up to 100 chars and returns how many it got, or -1 at the
                    // end of input, which ends the loop; only the chars actually read are
                    // appended.
                    var actual: Int = `in`.read(chars)
                    while (actual >= 0) {
                        val convStr = String(chars, 0, actual)
                        str = str + convStr
                        actual = `in`.read(chars)
                    }
                    return str
                }
            } catch (e: IOException) {
                // An unreadable resource yields null
            }

            // This line is reached only when an IOException was caught above.
            return null
        }
    }

    private lateinit var adapter: BankListAdapter
    private val bankItems = ArrayList<PickerItem>()
    private var defaultState: RetryPolicy.DefaultState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_name)
        // This must be created before fetchBankNames, which dereferences it with !!.
        defaultState = RetryPolicy.DefaultState()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")

        fetchBankNames()

        adapter = BankListAdapter(this, nameComparator, this)
        rv_bank_name.layoutManager = LinearLayoutManager(this)
        rv_bank_name.adapter = adapter
        // Items are built by index into bankNames, so bankCodes needs at least as many entries;
        // item i gets name i as its title and code i as its subtitle.
        bankNames.forEachIndexed { idx, _ -> bankItems.add(PickerItem(idx, bankNames[idx], bankCodes[idx])) }

        adapter.edit().replaceAll(bankItems).commit()

        rv_bank_name.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any change of scroll state, such as the start of a drag, hides the soft
                // keyboard.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        // Get the custom action view.
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // Expand the search menu item.
        searchItem.expandActionView()

        // Configure the search info and add any event listeners...
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        // Expanding the item and turning off iconified mode open the search field as soon as the
        // menu is built.
        searchView.isIconified = false
        val searchEditText = searchView.findViewById<View>(R.id.search_src_text) as EditText
        searchEditText.hint = "Search"
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        adapter.edit().replaceAll(bankItems.filter {

            val title = it.title?.toLowerCase()
            val subtitle = it.subtitle?.toLowerCase()
            // Both sides are lowercased so matching ignores case; for example, a query of "ABC" is
            // tested as "abc". Title and subtitle must be non-null, or !! throws.
            StringUtils.contains(title!!, query.toLowerCase())
            || StringUtils.contains(subtitle!!, query.toLowerCase())

        }).commit()

        // The list returns to the top so the first matches are visible after its contents change.
        rv_bank_name.scrollToPosition(0)
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves the submit action to the SearchView's default handling.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        // True is returned for every item, so no selection is passed on to the default handling.
        return true
    }

    private fun fetchBankNames() {
        val jsonByModel = readRawResource(this)
        // Gson maps the raw JSON text onto BankNameListParser, and the result is handed to
        // DefaultState along with the name and code lists to fill.
        val bankNameListParser = Gson().fromJson(jsonByModel, BankNameListParser::class.java)
        defaultState!!.fillBankLists(bankNameListParser, bankNames, bankCodes)
    }

    override fun onBankSelected(model: PickerItem) {
        val result = Intent(this, BankNameActivity::class.java)
        val bankName = model.title
        val bankCode = model.subtitle
        result.putExtra(bankNameKey, bankName)
        result.putExtra(bankCodeKey, bankCode)
        // The intent carries the chosen bank's title and subtitle under bankNameKey and
        // bankCodeKey for whoever started this activity for a result.
        setResult(Activity.RESULT_OK, result)
        finish()
    }

}
