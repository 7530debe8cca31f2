package com.jaldatia.enerview.fragment

import android.app.Dialog
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaldatia.common_base.base.fragment.BaseViewBindFragment
import com.jaldatia.common_base.util.IntegerUtil
import com.jaldatia.common_base.util.LogUtil
import com.jaldatia.common_base.util.TimeUtil
import com.jaldatia.common_base.util.ToastUtils
import com.jaldatia.enerview.databinding.FragmentStaticBinding
import com.jaldatia.enerview.vm.StaticsViewModel
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class StaticsFragment : BaseViewBindFragment<FragmentStaticBinding, StaticsViewModel>(), View.OnClickListener {

    private var splitDate = ""
    private var currentDateType = TYPE_DAY

    private var mDialog: Dialog? = null

    /** 自动滚动 */
    private lateinit var mHandler: Handler

    private val CODE_SCROLL = 0

    /** 一个月有多少天 */
    private var dayOfMonthCount = 0

    /** 减少一天/一月/一年 */
    private fun minusOne() {
        // `txtCurrentTime` holds "yyyy-MM-dd", "yyyy-MM" or "yyyy" depending on `currentDateType`.
        // The split indexes below rely on that layout, and `!!` throws if the binding is gone.
        val date = binding?.txtCurrentTime?.text?.toString()
        when (currentDateType) {
            TYPE_DAY -> {
                val split = date!!.split("-")
                var year = split[0].toInt()
                var month = split[1].toInt()
                val day = split[2].toInt() - 1
                // Stepping back from the 1st gives day 0, which is replaced by the last day of the
                // previous month.
                val dateTime = if (day == 0) {
                    month--
                    if (month == 0) {
                        (year - 1).toString() + "-12-" + TimeUtil.getDay(year, month)
                    } else {
                        split[0] + "-" + (if (month > 9) month.toString() else "0$month") + "-" + TimeUtil.getDay(
                            year,
                            month
                        )
                    }
                } else {
                    // Days and months below 10 are zero-padded so the text keeps the same layout
                    // for the next split.
                    if (day > 9) {
                        split[0] + "-" + split[1] + "-" + day
                    } else {
                        split[0] + "-" + split[1] + "-0" + day
                    }
                }

                binding?.txtCurrentTime?.text = dateTime
                requestEnergyDiagram()
            }

            TYPE_MONTH -> {
                val split = date!!.split("-")
                val month = split[1].toInt() - 1
                var dateTime = ""
                // Going back from January wraps to December of the previous year.
                dateTime = if (month == 0) {
                    (split[0].toInt() - 1).toString() + "-12"
                } else {
                    if (month.toString().length > 1) {
                        split[0] + "-" + month
                    } else {
                        split[0] + "-0" + month
                    }
                }
                binding?.txtCurrentTime?.text = dateTime
                dayOfMonthCount = TimeUtil.getDay(split[0].toInt(), month)
                requestEnergyDiagram()
            }

            TYPE_YEAR -> {
                val year = IntegerUtil.parseInt(date) - 1
                binding?.txtCurrentTime?.text = year.toString()
                requestEnergyDiagram()
            }
        }

    }

    /** 增加一天/一月/一年 */
    private fun plusOne() {
        val date = binding?.txtCurrentTime?.text?.toString()
        when (currentDateType) {
            TYPE_DAY -> {
                val split = date!!.split("-")
                var year = split[0].toInt()
                var month = split[1].toInt()
                var day = split[2].toInt()

                // 不能超过当前日期
                if (split[0].toInt() < calendar.get(Calendar.YEAR)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month < (calendar.get(Calendar.MONTH) + 1)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month == (calendar.get(Calendar.MONTH) + 1)
                    && day < calendar.get(Calendar.DAY_OF_MONTH)
                ) {
                    // Stepping past the month's last day gives the 1st of the next month. Past
                    // December it gives January 1st of the next year.
                    val dateTime = if ((day + 1) > TimeUtil.getDay(year, month)) {
                        month += 1
                        if (month > 12) {
                            (year + 1).toString() + "-01-" + "01"
                        } else {
                            split[0] + "-" + (if (month > 9) month.toString() else "0$month") + "-" + "01"
                        }
                    } else {
                        day += 1
                        if (day > 9) {
                            split[0] + "-" + split[1] + "-" + day
                        } else {
                            split[0] + "-" + split[1] + "-0" + day
                        }
                    }

                    binding?.txtCurrentTime?.text = dateTime
                    requestEnergyDiagram()
                }
            }

            TYPE_MONTH -> {
                val split = date!!.split("-")
                val month = split[1].toInt()
                // 不能超过当前月份
                if (split[0].toInt() < calendar.get(Calendar.YEAR)
                    || split[0].toInt() == calendar.get(Calendar.YEAR)
                    && month < (calendar.get(Calendar.MONTH) + 1)
                ) {
                    var dateTime = ""
                    if ((month + 1) > 12) {
                        dateTime = (split[0].toInt() + 1).toString() + "-01"
                    } else {
                        dateTime = if ((month + 1) > 9) {
                            split[0] + "-" + (month + 1)
                        } else {
                            split[0] + "-0" + (month + 1)
                        }
                    }
                    binding?.txtCurrentTime?.text = dateTime
                    requestEnergyDiagram()
                }
            }

            TYPE_YEAR -> {
                if (IntegerUtil.parseInt(date) < calendar.get(Calendar.YEAR)) { // 不能往后滑年
                    val year = IntegerUtil.parseInt(date) + 1
                    binding?.txtCurrentTime?.text = year.toString()
                    requestEnergyDiagram()
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentStaticBinding =
        FragmentStaticBinding.inflate(inflater!!, container, false)

    override fun createViewModel(): StaticsViewModel = StaticsViewModel()

    override fun showEmptyUI(isShow: Boolean?) {
    }

    override fun showLoadingUI(isShow: Boolean?) {
    }

    override fun toast(msg: String?) {
        // Closes the dialog and the pull-to-refresh indicator so they do not stay up once a
        // message arrives.
        mDialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
        ToastUtils.showToast(requireContext(), msg)
    }

    override fun showError(isShow: String?) {

    }

    override fun onPause() {
        super.onPause()
        // 销毁消息和handler
        stopRecyScroll()
    }

    /**
     * Day values are passed to `plusOne` only when the earlier TYPE_DAY check finds them before
     * today, so the displayed date never moves past the current day.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /** 隐藏状态改变回调 */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.d("StaticsFragment", "onHiddenChanged===$hidden")

        if (hidden) {
            stopRecyScroll()
        } else {
            startRectScroll()
            initData(false)
        }
    }

    /** 停止数据滚动 */
    private fun stopRecyScroll() {
        // `mHandler` is lateinit, so this throws if it is called before the handler is assigned.
        mHandler.removeCallbacksAndMessages(null)
    }

    /** 开始数据滚动 */
    fun startRectScroll() {
        // Clearing first means repeated calls never stack pending scroll messages. The first
        // message arrives after 800 ms.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(CODE_SCROLL, 800)
    }

    private fun getYMaxValue(value: Float): Float {
        // Zero, negative values and anything up to 0.8 all give 0.8, so the axis maximum is never
        // zero.
        var valueInt = 0.8f
        if (value > 0.8f && value <= 1.2f) {
            valueInt = 1.2f
        } else if (value > 1.2f && value <= 2f) {
            valueInt = 2f
        } else if (value > 2f && value <= 4f) {
            valueInt = 4f
        } else if (value > 4f && value <= 16f) {
            // Rounds up to the next multiple of 4, and an exact multiple still moves up one step:
            // 5 gives 8, 8 gives 12.
            valueInt = 4 - value % 4 + value
        } else if (value > 16f) {
            // Rounds up to the next multiple of 20, and an exact multiple moves up one step: 17
            // gives 20, 40 gives 60.
            valueInt = 20 - value % 20 + value
        }

        return valueInt
    }

    companion object {
        /**
         * Each of these throws if read before it is assigned.
         */
        lateinit var TYPE_DAY: String

        lateinit var TYPE_MONTH: String

        lateinit var TYPE_YEAR: String

        lateinit var TYPE_TOTAL: String

        lateinit var TYPE_SOLAR: String


        lateinit var TYPE_LOAD: String

        lateinit var TYPE_GRID_EXPORT: String

        lateinit var TYPE_GRID_IMPORT: String

        lateinit var TYPE_CHARGED: String

        lateinit var TYPE_DISCHARGED: String

        lateinit var TYPE_DG: String

        lateinit var TYPE_SOC: String

        lateinit var TYPE_NC_LOAD: String

        lateinit var TYPE_PV_INV: String
    }
}
