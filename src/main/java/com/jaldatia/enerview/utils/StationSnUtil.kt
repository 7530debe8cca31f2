/*
 * Builds the flat list of selectable device entries for a station picker from the station's
 * systems. It marks as checked the entry whose serial number, type code and parent serial all
 * match the current device. A system with a master device gives one entry, typed as a parallel
 * parent or a standalone device. For a parallel system, that entry also carries its children as a
 * nested list, plus a flag that is set when the current device is one of those children. A system
 * without a master device adds each of its devices as a top-level standalone entry.
 */
package com.jaldatia.enerview.utils

import com.jaldatia.common_base.base.SnOrTypeBean
import com.jaldatia.common_base.base.StationSnBean
import com.jaldatia.common_base.base.StationSystemListBean

object StationSnUtil {
    fun getShowSnList(
        stationDeviceList: ArrayList<StationSystemListBean>,
        currentDeviceSn: String,
        currentDeviceSnType: Int,
        currentDevice: StationSnBean?
    ): ArrayList<SnOrTypeBean> {
        val list: ArrayList<SnOrTypeBean> = ArrayList()
        for (systemStationBean in stationDeviceList) {
            if (systemStationBean.masterDevice != null) {//有两种情况。一种主机，一种并机
                // Both flags must equal "1". For example, masterSlaveFlag "1" with parallelEnable
                // "0" still gives type 3.
                val isParallel =
                    systemStationBean.masterDevice?.masterSlaveFlag == "1" && systemStationBean.masterDevice?.parallelEnable == "1"
                // 0: parallel parent, 3: standalone device
                val snType: Int = if (isParallel) 0
                else 3
                // The parent serial is compared as well as the serial number and type. When
                // currentDevice is null, the left side is null, so a match needs the master's
                // parentDeviceSn to be null too.
                val isCheck =
                    ((systemStationBean.masterDevice?.deviceSn == currentDeviceSn) && snType == currentDeviceSnType
                            && (currentDevice?.parentDeviceSn == systemStationBean.masterDevice?.parentDeviceSn))
                val snBean = SnOrTypeBean(
                    snType, systemStationBean.masterDevice!!.deviceSn,
                    systemStationBean.masterDevice!!.alias,
                    isCheck, systemStationBean.masterDevice, true, false
                )
                // Non-parallel masters, and parallel ones with a null deviceList, keep the
                // constructor's values for childStationList and needShowChild.
                if (isParallel && systemStationBean.deviceList != null) {
                    // This becomes true if any child is checked, so the parent entry shows that
                    // the selection lies inside it.
                    var needShowChild = false
                    val localChildList: ArrayList<SnOrTypeBean> = ArrayList()
                    systemStationBean.deviceList?.let {
                        for (chid in it) {
                            // 1: parallel child master, 2: parallel child slave
                            val childDeviceSnType = if (chid.masterSlaveFlag == "1")
                                1
                            else 2
                            // Children use the same three-part match as the master, with their own
                            // 1/2 type code.
                            val childCheck =
                                chid.deviceSn == currentDeviceSn && childDeviceSnType == currentDeviceSnType
                                        && currentDevice?.parentDeviceSn == chid.parentDeviceSn
                            if (childCheck) needShowChild = true
                            localChildList.add(
                                SnOrTypeBean(
                                    childDeviceSnType, chid.deviceSn,
                                    chid.alias, childCheck,
                                    chid, false
                                )
                            )
                        }
                    }
                    snBean.childStationList = localChildList
                    snBean.needShowChild = needShowChild
                }
                list.add(snBean)
            } else {
                // Here the parent serial is not compared. Every device with a matching serial is
                // checked when the current type is 3.
                systemStationBean.deviceList?.let {
                    for (multiStaticDeviceBean in it) {
                        val isCheck =
                            (multiStaticDeviceBean.deviceSn == currentDeviceSn && 3 == currentDeviceSnType)
                        list.add(
                            SnOrTypeBean(
                                3,
                                multiStaticDeviceBean.deviceSn, multiStaticDeviceBean.alias, isCheck,
                                multiStaticDeviceBean, true, false, null
                            )
                        )
                    }
                }
            }
        }
        // Entries keep the input order of systems, and of devices within each system.
        return list
    }
}
