/*
 * Turns a start date and time plus six signed amounts (years, months, days, weeks, hours, minutes)
 * typed into text fields into an end date-time. Each field's TextWatcher parses its text into a
 * Long and pushes it into a PublishSubject. observeInputs() debounces each subject, writes the
 * value into the shared model and posts updateTrigger. The single observer that calculate()
 * registers on updateTrigger applies the amounts in a fixed order, then posts an input summary, a
 * formatted result or an error marker. Sign setters and setFromDate/setFromTime also post
 * updateTrigger, so every change recomputes.
 */
package app.datediff

import android.app.Application
import android.text.TextWatcher
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.KeyValue
import app.model.SimpleTextWatcher
import app.time.model.TimeLabels
import app.time.model.YearMonthDay
import com.brasanix.util.DateException
import com.brasanix.util.MonthException
import com.brasanix.util.YearException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.concurrent.TimeUnit

class DateIntervalViewModel constructor(application: Application) :
    AndroidViewModel(application) {
    val tag = "DateIntervalViewModel"
    /**
     * resultData is only a getter returning this same object, so observers of either see the same
     * values.
     */
    val result = MutableLiveData<TimeLabels>()
    val resultData: MutableLiveData<TimeLabels>
        get() = result

    /**
     * One subject per amount field: the watchers below feed them, and observeInputs() reads them.
     * A PublishSubject keeps no value, so anything emitted before observeInputs() subscribes is
     * lost.
     */
    val yearSubject = PublishSubject.create<Long>()
    val monthSubject = PublishSubject.create<Long>()
    val daySubject = PublishSubject.create<Long>()
    val weekSubject = PublishSubject.create<Long>()
    val hourSubject = PublishSubject.create<Long>()
    val minuteSubject = PublishSubject.create<Long>()
    /**
     * Only the emission matters: every poster sends null and the observer in calculate() never
     * reads the value. Several postValue calls made before delivery collapse into one recompute.
     */
    val updateTrigger = MutableLiveData<YearMonthDay>()
    /**
     * calculate() posts to one of these instead of result when a step fails; result then keeps its
     * previous value.
     */
    val yearError = MutableLiveData<String>()
    val monthError = MutableLiveData<String>()
    val dayError = MutableLiveData<String>()
    /**
     * Echo of the inputs as key/value pairs, posted before the calculation is attempted, so it
     * updates even when the result fails.
     */
    val calculation = MutableLiveData<List<KeyValue>>()
    /**
     * Each read of this getter builds a new watcher, so two reads give two separate watchers that
     * both feed daySubject.
     */
    val createDayWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    // An empty field counts as 0. Any other text is passed to toLong(), which
                    // would throw on a lone "-" or on a value beyond the Long range, so such text
                    // is skipped.
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    // A leading minus sign is accepted by toLong(), so "-3" sends -3, and a
                    // subtract flag then turns that into adding 3 days.
                    daySubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }

    /**
     * Same parsing as the day watcher; only the target subject differs.
     */
    val createWeekWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    weekSubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }
    /**
     * Hour text may parse to any Long; values that push the date out of range surface later in
     * calculate() as a DateException.
     */
    val createHourWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    hourSubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }
    /**
     * Minutes follow the same rule as hours; an out-of-range result becomes a DateException in
     * calculate().
     */
    val createMinuteWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    minuteSubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }
    /**
     * Year text can exceed what LocalDate can hold; calculate() turns the resulting
     * DateTimeException into a YearException.
     */
    val createYearWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    yearSubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }
    /**
     * Months too large for the date range become a MonthException in calculate().
     */
    val createMonthWatcher: TextWatcher
        get() {
            return object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val line = s.toString()
                    if (line.isNotEmpty() && line.toLongOrNull() == null) return
                    monthSubject.onNext(
                        (when {
                            line.isEmpty() -> "0"
                            else -> line
                        }).toLong()
                    )
                }


            }
        }

    /**
     * Captured once when the ViewModel is created. Only setFromDate and setFromTime change them
     * afterwards, so the start does not advance with the clock.
     */
    var date: LocalDate = LocalDate.now()
        private set
    var time: LocalTime = LocalTime.now()
        private set

    /**
     * Formatted in the default locale each time it is read; calculate() uses these for the
     * Date_From and Time_From entries.
     */
    val formattedTime: String
        get() = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.MEDIUM))

    val formattedDate: String
        get() = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))


    /**
     * One mutable instance that the debounced observers and the sign setters update in place; the
     * observer in calculate() reads it on each trigger.
     */
    var model = YearMonthDay(0, 0, 0, 0, 0, 0, true, true, true, true, true, true)
    /**
     * Must run before the user types, because the subjects drop any value sent while nothing is
     * subscribed.
     */
    fun observeInputs() {

        // debounce waits for 1 s of silence, so the value left when typing pauses reaches the
        // model.
        yearSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                // Runs on the main thread because of observeOn. It only stores the value and posts
                // a trigger, so all six fields go through the single calculation path in
                // calculate().
                override fun onNext(next: Long) {

                    Log.d(tag, "current model $model")
                    Log.d(tag, "next year $next")
                    model.year = next
                    updateTrigger.postValue(null)
                }

                // errors are ignored
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

        // Example: typing "1" then "12" within a second sends only 12, one second after the last
        // keystroke. A cleared field sends 0 the same way.
        monthSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                override fun onNext(next: Long) {
                    Log.d(tag, "current model $model")

                    Log.d(tag, "next mont $next")
                    model.month = next
                    updateTrigger.postValue(null)
                }

                // errors are ignored
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

        daySubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                override fun onNext(next: Long) {
                    Log.d(tag, "current model $model")

                    Log.d(tag, "next day $next")
                    model.day = next
                    updateTrigger.postValue(null)
                }

                // errors are ignored
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

        // The weeks value is stored separately from days, and calculate() applies it after the
        // days step.
        weekSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                override fun onNext(next: Long) {
                    Log.d(tag, "current model $model")

                    Log.d(tag, "next day $next")
                    model.weeks = next
                    updateTrigger.postValue(null)
                }

                // errors are ignored
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

        hourSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                // errors are ignored
                override fun onError(e: Throwable) {
                }

                // Hours are applied after weeks and before minutes.
                override fun onNext(next: Long) {
                    Log.d(tag, "current model $model")

                    Log.d(tag, "next day $next")
                    model.hours = next
                    updateTrigger.postValue(null)
                }

                override fun onComplete() {
                }
            })

        minuteSubject
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<Long>() {
                // errors are ignored
                override fun onError(e: Throwable) {
                }

                // Minutes are the last amount applied.
                override fun onNext(next: Long) {
                    Log.d(tag, "current model $model")

                    Log.d(tag, "next day $next")
                    model.minutes = next
                    updateTrigger.postValue(null)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Registers the observer that does the whole calculation, then posts one trigger so a first
     * result is produced from the starting values. observeForever must be called on the main
     * thread and is not tied to any lifecycle.
     */
    fun calculate() {
        updateTrigger.observeForever {
            // current is the same object as model, not a copy.
            val current = model
            Log.d(tag, "---------------")
            Log.d(tag, "current date is : $date")
            Log.d(tag, "current time is : $time")
            val t = TimeLabels()
            // localDateTimeStart stays unchanged for the start texts, while dateTime is replaced
            // step by step.
            val localDateTimeStart = LocalDateTime.of(date, time)
            var dateTime = localDateTimeStart
            Log.d(
                tag,
                "updated year ${current.year} month:${current.month} day:${current.day}"
            )
            // Posted before the try block, so the summary reflects the inputs even when a step
            // below throws.
            calculation.postValue(listOf(KeyValue("Date_From", formattedDate), KeyValue("Time_From", formattedTime), KeyValue("Years", current.year.toString()), KeyValue("Months", current.month.toString()), KeyValue("Weeks", current.weeks.toString()), KeyValue("Days", current.day.toString()), KeyValue("Hours", current.hours.toString()), KeyValue("Minutes", current.minutes.toString())))
            try {

                Log.d(
                    tag,
                    "calculating year ${if (current.yearOperation) "+" else "-"} ${current.year}"
                )
                // Subtracting negates the amount, but -Long.MIN_VALUE overflows back to
                // Long.MIN_VALUE. That one value is therefore subtracted as Long.MAX_VALUE plus 1.
                // Any DateTimeException becomes a YearException.
                dateTime = try {
                    if (current.yearOperation) {
                        dateTime.plusYears(current.year)
                    } else {
                        if (current.year == Long.MIN_VALUE) {
                            dateTime.plusYears(Long.MAX_VALUE).plusYears(1)
                        } else {
                            dateTime.plusYears(-current.year)
                        }
                    }
                }catch (e: DateTimeException){
                    throw YearException("")
                }

                // Year 0 and earlier are rejected after every step, not just at the end. Example:
                // 0001-01-15 minus 1 month gives 0000-12-15 and fails, even if a later +30 days
                // would have brought it back to year 1.
                if(dateTime.year <= 0){
                    throw YearException("year less than 0")
                }
                Log.d(
                    tag,
                    "calculating months ${if (current.monthOperation) "+" else "-"} ${current.month}"
                )
                // plusMonths clamps to the month's last valid day: 2024-01-30 plus 1 month is
                // 2024-02-29. Because months come before days, adding 1 more day gives 2024-03-01.
                // Applying days first would give 2024-02-29 instead.
                dateTime = try {
                    if (current.monthOperation) {
                        dateTime.plusMonths(current.month)
                    }else {
                        if (current.month == Long.MIN_VALUE) {
                            dateTime.plusMonths(Long.MAX_VALUE).plusMonths(1)
                        } else {
                            dateTime.plusMonths(-current.month)
                        }
                    }
                }catch (e: DateTimeException){
                    throw MonthException("")
                }
                if(dateTime.year <= 0){
                    throw MonthException("year less than 0")
                }
                Log.d(
                    tag,
                    "calculating days ${if (current.dayOperation) "+" else "-"} ${current.day}"
                )
                // The same MIN_VALUE split as for years. A failure here or in any later step is
                // reported as a DateException.
                dateTime = try {
                    if (current.dayOperation) {
                        dateTime.plusDays(current.day)
                    } else {
                        if (current.day == Long.MIN_VALUE) {
                            dateTime.plusDays(Long.MAX_VALUE).plusDays(1)
                        } else {
                            dateTime.plusDays(-current.day)
                        }
                    }
                }catch (e: DateTimeException){
                    throw DateException("")
                }
                if(dateTime.year <= 0){
                    throw DateException("year less than 0")
                }

                Log.d(
                    tag,
                    "calculating weeks ${if (current.weekOperation) "+" else "-"} ${current.weeks}"
                )
                // Weeks are applied after days and use the same sign handling.
                dateTime = try {
                    if (current.weekOperation) {
                        dateTime.plusWeeks(current.weeks)
                    } else {
                        if (current.weeks == Long.MIN_VALUE) {
                            dateTime.plusWeeks(Long.MAX_VALUE).plusWeeks(1)
                        } else {
                            dateTime.plusWeeks(-current.weeks)
                        }
                    }
                }catch (e: DateTimeException){
                    throw DateException("")
                }
                if(dateTime.year <= 0){
                    throw DateException("year less than 0")
                }

                Log.d(
                    tag,
                    "calculating hours ${if (current.hourOperation) "+" else "-"} ${current.hours}"
                )
                // Hours and minutes pass the amount straight to minusHours/minusMinutes instead of
                // negating it, so there is no MIN_VALUE branch here.
                dateTime = try {
                    if (current.hourOperation) {
                        dateTime.plusHours(current.hours)
                    } else {
                        dateTime.minusHours(current.hours)
                    }
                }catch (e: DateTimeException){
                    throw DateException("")
                }
                if(dateTime.year <= 0){
                    throw DateException("year less than 0")
                }

                Log.d(
                    tag,
                    "calculating minute ${if (!current.minuteOperation) "-" else "+"} ${current.minutes}"
                )
                dateTime = try {
                    if (current.minuteOperation) {
                        dateTime.plusMinutes(current.minutes)
                    } else {
                        dateTime.minusMinutes(current.minutes)
                    }
                }catch (e: DateTimeException){
                    throw DateException("")
                }
                if(dateTime.year <= 0){
                    throw DateException("year less than 0")
                }

                // The start is formatted from localDateTimeStart, so it shows the original date
                // and time, not the stepped one.
                val startDate =
                    localDateTimeStart.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
                val startTime =
                    localDateTimeStart.toLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

                Log.d(tag, "startDate $dateTime")
                // The end date-time uses a full date and a short time.
                val duration =
                    dateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL,
                        FormatStyle.SHORT))
                localDateTimeStart.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))

                // durationText receives the end date-time, startText the start date and endText
                // the start time.
                t.apply {
                    durationText = duration
                    this.startText = startDate
                    endText = startTime
                }
                resultData.postValue(t)

            }catch (e: Exception){
                Log.d(tag, "Exception $e")
                // Only these four types produce an error value; any other exception is only
                // logged, and nothing is posted to result or to the error channels.
                when(e){
                    is YearException ->{
                        yearError.postValue("0")
                    }
                    is MonthException ->{
                        monthError.postValue("0")
                    }
                    is DateException ->{
                        dayError.postValue("0")
                    }
                    // days or weeks so many that the epoch day overflows
                    is ArithmeticException ->{
                        dayError.postValue("0")
                    }
                }
            }

        }
        // Gives the first result without waiting for input; the observer runs when this post is
        // delivered on the main thread.
        updateTrigger.postValue(null)
    }

    /**
     * The argument is stored as yearOperation, which calculate() treats as add when true and
     * subtract when false.
     */
    fun setNegativeYears(negative: Boolean) {
        model.yearOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * Same convention as the year flag: true adds days, false subtracts them.
     */
    fun setNegativeDays(negative: Boolean) {
        model.dayOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * true adds months, false subtracts them.
     */
    fun setNegativeMonths(negative: Boolean) {
        model.monthOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * true adds minutes, false subtracts them through minusMinutes.
     */
    fun setNegativeMinutes(negative: Boolean) {
        model.minuteOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * true adds weeks, false subtracts them.
     */
    fun setNegativeWeeks(negative: Boolean) {
        model.weekOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * true adds hours, false subtracts them through minusHours.
     */
    fun setNegativeHours(negative: Boolean) {
        model.hourOperation = negative
        updateTrigger.postValue(null)
    }

    /**
     * Replaces the start date; the trigger recomputes the result with the current amounts.
     */
    fun setFromDate(fromDate: LocalDate) {
        date = fromDate
        updateTrigger.postValue(null)
    }

    /**
     * Replaces the start time; the time of day also carries into the end value through the hour
     * and minute steps.
     */
    fun setFromTime(time: LocalTime) {
        this.time = time
        updateTrigger.postValue(null)
    }

}
