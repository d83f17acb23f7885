/*
 * Shows a calculator screen that turns an input string into an hours:minutes:seconds result.
 * onCreate binds the layout, builds InputViewModel through the injected factory and adds
 * KeypadFragment. calculateResult hands the string to an InputLoader under loader id 111.
 * LoaderCallbacks takes the finished Expression, writes either an error text or a formatted time
 * into the view model's fields, and then destroys loader 111 so the next call starts a fresh load.
 */
package com.brasanix.view.calc

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import calc.binding.ResultBinding
import app.calculator.CalcResult
import app.calculator.ResultCode
import app.calculator.CalculatorResultObserver
import app.calculator.Expression
import app.calculator.InputLoader
import app.calculator.InputViewModel
import app.calculator.KeypadFragment
import com.brasanix.R
import com.brasanix.app.MyApplication
import java.util.regex.Pattern

class CalculatorActivity : AppCompatActivity() {

    /**
     * Set only inside the buildComponent block in onCreate, as is mBinding. Later lines read both,
     * so a null component leaves them unset and the first read throws.
     */
    lateinit var mHistoryFactory: ViewModelProvider.Factory
    var viewModel : InputViewModel? = null
    private val loaderCallbacks = LoaderCallbacks()
    lateinit var mBinding: ResultBinding

    /**
     * initLoader reuses a loader that still exists under id 111 and ignores the new bundle. A new
     * input is loaded only after onLoadFinished has destroyed the previous loader.
     */
    fun calculateResult(s: String) {
        val bundle = Bundle()
        bundle.putString(InputLoader.getInputKey(), s)
        val loaderManager = LoaderManager.getInstance(this@CalculatorActivity)
        loaderManager.initLoader(111, bundle, loaderCallbacks)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.buildComponent()?.let {component->
            mHistoryFactory = component.viewModelFactory.get()
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calculator)
        }

        //manage keyboard visibility for api level 21 and above
       if (Build.VERSION.SDK_INT >= 21) {
           // Focus goes to the input field, but the soft keyboard is kept from opening on focus.
           // setShowSoftInputOnFocus needs API 21, hence the version check.
           mBinding.inputEditText.requestFocus()
           //api 21
           mBinding.inputEditText.setShowSoftInputOnFocus(false)
        }

        viewModel = ViewModelProvider(this, mHistoryFactory).get(InputViewModel::class.java)

        // The observer is bound to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        viewModel?.expressions?.observe(this,CalculatorResultObserver(this))

        mBinding.setModel(viewModel)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.bottomView,KeypadFragment())
        transaction.commit()


        //####################################################Start regex expresion#########################################

        val pattern = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.UNICODE_CASE)
        Log.d("TAG", "pattern is $pattern")


        val pattern1 = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.CASE_INSENSITIVE)
        Log.d("TAG", "pattern is $pattern1")

        val pattern2 = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.MULTILINE)
        Log.d("TAG", "pattern is $pattern2")

        val pattern3 = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.LITERAL)
        Log.d("TAG", "pattern is $pattern3")

        val pattern4 = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.COMMENTS)
        Log.d("TAG", "pattern is $pattern4")

        val pattern5 = Pattern.compile("1hour 2minute 3second + 4hour 5minute 6sec",Pattern.DOTALL)
        Log.d("TAG", "pattern is $pattern5")

        //####################################################End regex expresion#########################################

        findViewById<View>(R.id.topView).setOnClickListener {
            // Tapping the top view sends this fixed expression through the same loader path as any
            // other input.
            calculateResult("(1hour2minute3sec-60sec)+(1hour2minute)+88minute2sec+1hour")
        }
    }


    inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<Expression> {
        override fun onCreateLoader(i: Int, bundle: Bundle?): Loader<Expression> {
            return InputLoader(this@CalculatorActivity,bundle)
        }

        override fun onLoadFinished(loader: Loader<Expression>, s: Expression?) {
            viewModel?.apply {
                s?.apply {
                    // The cast assumes the loader delivers a CalcResult; any other Expression type
                    // throws ClassCastException here.
                    val calcResult = s as CalcResult
                    when(calcResult.type){
                        ResultCode.RESULT_ERR->{
                            // On error the input is unlocked again and the error value itself is
                            // shown as the result text.
                            inputEnabled.set(true)
                            result.set(calcResult.value)
                        }
                        ResultCode.RESULT_OK, ResultCode.RESULT_OK_VALUE->{
                            inputEnabled.set(false)
                            resultState.set(s)
                            val total = calcResult.value.toDouble().toInt()

                            //seconds
                            val seconds = (total % 60).toLong()
                            //min
                            val minutes = total / 60 % 60
                            //hours
                            val hours = total / 3600

                            result.set("$hours:$minutes:$seconds")
                        }
                    }
                }

            }
            // Runs even when s or viewModel is null, so loader 111 is always removed and the next
            // calculateResult gets a new InputLoader with its own bundle.
            val loaderManager = LoaderManager.getInstance(this@CalculatorActivity)
            loaderManager.destroyLoader(111)
        }

        override fun onLoaderReset(loader: Loader<Expression>) {
        }

    }
}
