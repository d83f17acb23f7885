/*
 * Runs the hour-and-minute calculator screen, with CalculatorViewModel driving it through observed
 * events. Component injection supplies the view model factory and the analytics tracker. A
 * calculate event passes the input string to calculateResult, which restarts loader 111 with an
 * InputLoader, and ResultLoaderCallbacks hands the finished Expression back to the view model.
 * onCreate also sets up the input field, places KeyPadFragment and styles the toolbar, while
 * onResume reports each screen view.
 */
package com.brasanix.view.hmscal

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.menu.ViewIds
import app.model.CalcType
import app.model.ScreenName
import app.model.Tracker
import app.model.trackEvent
import app.model.trackScreen
import calc.binding.CalculatorBinding
import app.calculator.Expression
import app.calculator.InputLoader
import com.brasanix.R
import com.brasanix.app.MyApplication
import javax.inject.Inject

class CalculatorActivity : AppCompatActivity() {

    @Inject
    lateinit var mFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Tracker

    private val mResultCallbacks = ResultLoaderCallbacks()

    lateinit var mBinding: CalculatorBinding

    /**
     * Lazy, so the view model is first built in initViewModel, after injection has set mFactory.
     * Reading it before injection would throw on the unset factory.
     */
    val calculatorViewModel: CalculatorViewModel by lazy {
        ViewModelProvider(this, mFactory).get(CalculatorViewModel::class.java)
    }

    val screenName: String
        get() = ScreenName.HHMM_CALCULATOR.label

    inner class ResultLoaderCallbacks : LoaderManager.LoaderCallbacks<Expression> {
        override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<Expression> {
            return InputLoader(this@CalculatorActivity, bundle)
        }

        /**
         * The Expression goes to the view model as it arrives, null included; turning it into
         * screen output is left to setCalculationResult.
         */
        override fun onLoadFinished(loader: Loader<Expression>, s: Expression?) {
            calculatorViewModel.setCalculationResult(s)
            val loaderManager = LoaderManager.getInstance(this@CalculatorActivity)
            loaderManager.destroyLoader(111)
        }

        override fun onLoaderReset(loader: Loader<Expression>) {
        }
    }

    private fun calculateResult(s: String) {
        val bundle = Bundle()
        bundle.putString(InputLoader.getInputKey(), s)
        val loaderManager = LoaderManager.getInstance(this@CalculatorActivity)
        // This uses the same loader id, 111, as the destroy call above. The two ids must stay
        // equal for repeated calculations to run.
        // A load still running for an earlier input is dropped, so this bundle is worked out.
        loaderManager.destroyLoader(111)
        loaderManager.initLoader(111, bundle, mResultCallbacks)
    }

    private fun initViewModel() {
        //Analytics event landed
        calculatorViewModel.mAnalyticsEvent.observe(this, Observer {
            // Each event value is tracked under the HHMM_CALCULATOR label as its category.
            analytics.trackEvent(CalcType.HHMM_CALCULATOR.label, it)
        })

        //Calculate the result received from calculator view model landed
        calculatorViewModel.mCalculateResultEvent.observe(this, Observer {
            // The !! requires a non-null input string; a null event value throws here.
            calculateResult(it!!)
        })

        calculatorViewModel.mCalculateOperatorEvent.observe(this, Observer {
            //No need to handle
        })

        //Populate binding object
        mBinding.setViewModel(calculatorViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.buildComponent()?.let { appComponent ->
            appComponent.inject(this)

            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hms_calculator)
        }

        //manage keyboard visibility for api level 21 and above
        if (Build.VERSION.SDK_INT >= 21) {
            mBinding.inputEditText.requestFocus()
            //api 21
            mBinding.inputEditText.setShowSoftInputOnFocus(false)
        }

        // Must come after the setContentView block, because initViewModel reads both mBinding and
        // the injected factory.
        initViewModel()

        //Creates view for keypad
        showKeyPad()

        setActionBarTitle("Hour & Minute Calculator")
        setToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (analytics != null) {
            // Reported on every resume, so coming back to this screen from another one counts
            // again.
            analytics.trackScreen(screenName, this)
        }
    }

    /**
     * The lookup result is used without a null check, so the current layout must contain
     * base_toolbar_title.
     */
    fun setActionBarTitle(title: String) {
        val baseToolbarTitle = findViewById<TextView>(ViewIds.base_toolbar_title)

        baseToolbarTitle.visibility = View.VISIBLE

        baseToolbarTitle.text = title
    }

    fun setToolBarColor(headerColor: Int) {
        val toolbar = findViewById<Toolbar>(ViewIds.base_toolbar)
        toolbar?.title = ""

        findViewById<Toolbar>(ViewIds.base_toolbar)?.setBackgroundColor(headerColor)

        // The toolbar must become the support action bar before supportActionBar is read. The
        // built-in title is then hidden so only the custom title TextView shows. The Up arrow
        // enabled here arrives as android.R.id.home, which finishes the activity.
        setSupportActionBar(findViewById(ViewIds.base_toolbar))

        val actionBar = supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(true)

        actionBar?.setDisplayShowTitleEnabled(false)

    }


    /**
     *  Show the keypad
     */
    fun showKeyPad() {
        val transaction = supportFragmentManager.beginTransaction()

        // replace removes any fragment already in fragment_container, including one restored after
        // recreation, so only one keypad stays in place.
        transaction.replace(R.id.fragment_container, KeyPadFragment())

        transaction.commit()
    }
}
