/*
 * Builds the label lists, chart-series options and status styles that device detail screens show,
 * taking most text from Android string resources. Each companion function takes a Context and a
 * type key, picks one fixed branch by an exact, case-sensitive string match, and returns a newly
 * built object, so calls share no state and need no order. The TYPE_ constants feed
 * getRealInfoContentByType, while the other functions switch on literal names such as "HPS" or
 * status codes such as "OnGrid". An unmatched key gives an empty list, or for statuses a grey
 * fallback that carries the raw text.
 */
package com.jaldatia.enerview.utils

import android.content.Context
import com.jaldatia.common_base.base.ChildParameterBean
import com.jaldatia.common_base.base.Common
import com.jaldatia.common_base.base.DeviceDetailTypeBean
import com.jaldatia.common_base.base.DeviceStatusBean
import com.jaldatia.common_base.base.ParameterBean
import com.jaldatia.enerview.R

//设备实时详情展示数据相关数据工具类
class StationDeviceContentUtil {

    /**
     * Every member lives in the companion object, so callers reach them as
     * StationDeviceContentUtil.member with no instance, and the class holds no state of its own.
     * The constants are plain val, not const val, so Java callers read them through the Companion
     * getters. They also cannot serve where a compile-time constant is required, such as a Java
     * switch label or an annotation argument.
     */
    companion object {
        /**
         * getRealInfoContentByType compares these keys by their string value and runs the first
         * branch that matches. Two constants sharing a value would make the later branch
         * unreachable; each value is currently distinct. The big and small temperature keys pick
         * different rows and orders: big gives five labels starting with the buck module, while
         * small gives four starting with ambient.
         */
        val TYPE_TEMPERATURE_BIG = "temperature_big" //温度展示页面（大）
        val TYPE_TEMPERATURE_SMALL = "temperature_small" //温度展示页面（小）
        /**
         * Selects two rows, power and limit power. These use the psg_ string resources, while
         * TYPE_PCS_INVERTER uses separate pcs_psg_ resources, so editing one set of strings does
         * not change the other card.
         */
        val TYPE_HPS_INVERTER = "hps_inverter" //hps inverter info
        /**
         * TYPE_BMS gives eleven rows, and TYPE_BMS_SMALL gives nine of the same labels in the same
         * relative order. The small list leaves out only bms_cel, the first row, and
         * bms_system_status, the tenth.
         */
        val TYPE_BMS = "bms"
        val TYPE_BMS_SMALL = "bms_small"
        /**
         * The four PCS keys each select a separate card: DC with seven rows, inverter with five,
         * temperature with three and RTF with four. The temperature card reuses the generic temp_
         * resources.
         */
        val TYPE_PCS_DC = "pcs_dc"
        val TYPE_PCS_INVERTER = "pcs_inverter" //pcs inverter info
        val TYPE_PCS_TEMPERATURE = "pcs_temperature"
        val TYPE_PCS_RTF = "pcs_rtf"
        /**
         * PBD output gives eight rows, from PCS output power down to the two output inductive
         * readings. PBD temperature gives five rows ending with ambient.
         */
        val TYPE_PBD_OUTPUT = "pbd_output"
        val TYPE_PBD_TEMPERATURE = "pbd_temperature"

        /**
         * MBMS total gives four rows of voltage and current limits. MBMS SOC gives six rows and
         * BCU SOC gives nine. Both SOC cards begin with the same soc_with_unit and soh_with_unit
         * resources and end with relay_status.
         */
        val TYPE_MBMS_TOTAL = "mbms_total"
        val TYPE_MBMS_SOC = "mbms_soc"
        val TYPE_BCU_SOC = "bcu_soc"

        /**
         * Gives a two-row card, DC voltage then temp_milieu.
         */
        val TYPE_COMBINER_VOLTAGE = "combiner_voltage"

        /**
         * The stored value is "rtf_status", and the match compares that string, not the constant's
         * name. Callers should pass the constant itself rather than a hand-typed literal.
         */
        val TYPE_RTF_COMMON = "rtf_status" //RTF

        /**
         * Each HPS parameter key selects a short card of two to seven labels. Its rows are
         * additions to the info card, not a full list, so the full set of readings for one device
         * comes from calling the function once per key.
         */
        val TYPE_HPS_DC_PARAMS = "hps_dc_params" // HPS parameters start
        val TYPE_HPS_INPUT_GRID_PARAMS = "hps_input_params"
        /**
         * Gives the same three rows as TYPE_HPS_INPUT_GRID_PARAMS, in the same order, plus
         * meter_power as a fourth row. The two lists are written out separately, so an edit to the
         * shared rows must be made in both branches.
         */
        val TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS = "hps_100_150_input_params"
        val TYPE_HPS_OUTPUT_PARAMS = "hps_output_params"  // HPS parameters end
        /**
         * The small-HPS keys give four DC rows, three input-grid rows and one output row. The
         * small input-grid card leads with grid_freq, where the larger card has power factor and
         * bypass frequency.
         */
        val TYPE_HPS_SMALL_DC_PARAMS = "hps_small_dc_params" // HPS parameters start
        val TYPE_HPS_SMALL_INPUT_GRID_PARAMS = "hps_small_input_grid_params"
        val TYPE_HPS_SMALL_OUTPUT_PARAMS = "hps_small_output_params"  // HPS parameters end
        /**
         * The PCS parameter cards draw on bypass_frequency, output_frequency and
         * load_power_factor. These are different resource ids from the bypass_freq, output_freq
         * and load_pf used by the HPS cards, even where the readings look alike.
         */
        val TYPE_PCS_INPUT_PARAMS = "pcs_input_grid_params" // PCS parameters start
        val TYPE_PCS_OUTPUT_PARAMS = "pcs_output_params"
        val TYPE_PCS_LOAD_PARAMS = "pcs_load_params" // PCS parameters end
        /**
         * The stored value is "big_hps_100_500_params"; that exact string, not the constant's
         * name, is what a caller's type must equal to get the seven bus and PV voltage rows.
         */
        val TYPE_BIG_HPS_100_150_PARAMS = "big_hps_100_500_params"


        /*
         *获取不同模块Info展示数据
         */
        fun getRealInfoContentByType(context: Context, type: String): ArrayList<String> {
            // Returns only display labels for one info card, in the order they are added, and
            // attaches no values. The order is therefore the only thing that ties a row to its
            // position. The when has no subject, so it tests each condition top to bottom and runs
            // only the first that is true. An unknown or misspelled type matches nothing, and the
            // fresh empty list is returned as is. Example: TYPE_PCS_TEMPERATURE yields three
            // strings, IGBT, max and ambient temperature.
            val data = ArrayList<String>()
            // The strings are read from the given Context's resources, so they follow that
            // context's configuration, including its locale. The same type can therefore produce
            // different text from two contexts with different locales.
            val resources = context.resources
            when {
                // The five rows run buck module, IGBT, max, SCR and ambient.
                // TYPE_TEMPERATURE_SMALL and TYPE_PCS_TEMPERATURE reuse the temp_igbt, temp_max_t
                // and temp_ambient ids, so changing one of those strings changes every card that
                // uses it.
                type == TYPE_TEMPERATURE_BIG -> { //Temperature（big）
                    with(data) {
                        add(resources.getString(R.string.temp_buck_module))
                        add(resources.getString(R.string.temp_igbt))
                        add(resources.getString(R.string.temp_max_t))
					    add(resources.getString(R.string.temp_scr))
                        add(resources.getString(R.string.temp_ambient))
                    }
                }
                // Eleven rows: cell, max and min cell, max charge and discharge, max and mip
                // temperature, SOC, battery status, system status and relay status. The small card
                // drops only the first row and the system status row.
                type == TYPE_BMS -> {//BMS
                    with(data) {
                        add(resources.getString(R.string.bms_cel))
                        add(resources.getString(R.string.bms_max_cel))
                        add(resources.getString(R.string.bms_min_cel))
                        add(resources.getString(R.string.bms_max_charge))
                        add(resources.getString(R.string.bms_max_discharge))
                        add(resources.getString(R.string.bms_max_temp))
                        add(resources.getString(R.string.bms_mip_temp))
                        add(resources.getString(R.string.bms_battery_soc))
                        add(resources.getString(R.string.bms_battery_status))
                        add(resources.getString(R.string.bms_system_status))
                        add(resources.getString(R.string.bms_relay_status))
                    }
                }
                // Four rows in a different order from the big card: ambient first, then max, IGBT
                // and DC. temp_dc appears in no other temperature card.
                type == TYPE_TEMPERATURE_SMALL -> { //Temperature（small）
                    with(data) {
                        add(resources.getString(R.string.temp_ambient))
                        add(resources.getString(R.string.temp_max_t))
                        add(resources.getString(R.string.temp_igbt))
                        add(resources.getString(R.string.temp_dc))
                    }
                }
                // Two rows. Only this card and nothing else uses the psg_power and psg_limit_power
                // resources.
                type == TYPE_HPS_INVERTER -> {// HPS Inverter
                    with(data) {
                        add(resources.getString(R.string.psg_power))
                        add(resources.getString(R.string.psg_limit_power))
                    }
                }
                // Nine rows, the BMS list without bms_cel and bms_system_status. Every label id
                // here is shared with the TYPE_BMS branch, so each string edit shows up on both
                // cards.
                type == TYPE_BMS_SMALL -> {// BMS Small
                    with(data) {
                        add(resources.getString(R.string.bms_max_cel))
                        add(resources.getString(R.string.bms_min_cel))
                        add(resources.getString(R.string.bms_max_charge))
                        add(resources.getString(R.string.bms_max_discharge))
                        add(resources.getString(R.string.bms_max_temp))
                        add(resources.getString(R.string.bms_mip_temp))
                        add(resources.getString(R.string.bms_battery_soc))
                        add(resources.getString(R.string.bms_battery_status))
                        add(resources.getString(R.string.bms_relay_status))
                    }
                }
                // Seven rows. They cover the PDB value, DC power, bus and current, then system
                // battery power, battery voltage and system battery current.
                type == TYPE_PCS_DC -> {// PCS DC
                    with(data) {
                        add(resources.getString(R.string.pcs_pdb))
                        add(resources.getString(R.string.pcs_dc_power))
                        add(resources.getString(R.string.pcs_dc_bus))
                        add(resources.getString(R.string.pcs_dc_current))
                        add(resources.getString(R.string.pcs_system_bat_power))
                        add(resources.getString(R.string.pcs_battery_vol))
                        add(resources.getString(R.string.pcs_system_bat_current))
                    }
                }
                // Five rows: PSG power, limit power, then the U, V and W phase currents in that
                // order.
                type == TYPE_PCS_INVERTER -> {//PCS Inverter
                    with(data) {
                        add(resources.getString(R.string.pcs_psg_power))
                        add(resources.getString(R.string.pcs_psg_limit_power))
                        add(resources.getString(R.string.pcs_current_u))
                        add(resources.getString(R.string.pcs_current_v))
                        add(resources.getString(R.string.pcs_current_w))
                    }
                }
                // Three rows built from the generic temp_ resources, in the order IGBT, max,
                // ambient. This order differs from both the big and the small temperature cards.
                type == TYPE_PCS_TEMPERATURE -> {//PCS Temperature
                    with(data) {
                        add(resources.getString(R.string.temp_igbt))
                        add(resources.getString(R.string.temp_max_t))
                        add(resources.getString(R.string.temp_ambient))
                    }
                }
                // Four rows: power, demand, state and power limit, all from pcs_rtf_ resources.
                // These are separate from the RTF rows chosen by TYPE_RTF_COMMON.
                type == TYPE_PCS_RTF -> {//PCS RTF
                    with(data) {
                        add(resources.getString(R.string.pcs_rtf_power))
                        add(resources.getString(R.string.pcs_rtf_demand))
                        add(resources.getString(R.string.pcs_rtf_state))
                        add(resources.getString(R.string.pcs_rtf_power_limit))
                    }
                }
                // Eight rows: PCS output and battery power, then output power, voltage and
                // current, DC bus voltage, and the two inductive readings.
                type == TYPE_PBD_OUTPUT -> {//PBD OUTPUT
                    with(data) {
                        add(resources.getString(R.string.pbd_pcs_output_power))
                        add(resources.getString(R.string.pbd_pcs_battery_power))
                        add(resources.getString(R.string.pbd_output_power))
                        add(resources.getString(R.string.pbd_output_voltage))
                        add(resources.getString(R.string.pbd_output_current))
                        add(resources.getString(R.string.pbd_dc_bus_voltage))
                        add(resources.getString(R.string.pbd_output_inductive1))
                        add(resources.getString(R.string.pbd_output_inductive2))
                    }
                }
                // Five rows. Two PV module groups come first, labelled 123 and 45 by their
                // resource ids, then PV inductive, output inductive and ambient.
                type == TYPE_PBD_TEMPERATURE -> {//PBD TEMPERATURE
                    with(data) {
                        add(resources.getString(R.string.pbd_pv_module_123))
                        add(resources.getString(R.string.pbd_pv_module_45))
                        add(resources.getString(R.string.pbd_pv_inductive))
                        add(resources.getString(R.string.pbd_out_inductive))
                        add(resources.getString(R.string.pbd_ambient))
                    }
                }
                // Four rows: total voltage, total current, and the maximum charge and discharge
                // current.
                type == TYPE_MBMS_TOTAL -> {// MBMS Total
                    with(data) {
                        add(resources.getString(R.string.total_voltage))
                        add(resources.getString(R.string.total_current))
                        add(resources.getString(R.string.charge_max_current))
                        add(resources.getString(R.string.discharge_max_current))
                    }
                }
                // Six rows: SOC, SOH, cycle count, total group number, minimum online number and
                // relay status.
                type == TYPE_MBMS_SOC -> {// MBMS SOC
                    with(data) {
                        add(resources.getString(R.string.soc_with_unit))
                        add(resources.getString(R.string.soh_with_unit))
                        add(resources.getString(R.string.battery_cycle_count))
                        add(resources.getString(R.string.total_group_num))
                        add(resources.getString(R.string.min_online_number))
                        add(resources.getString(R.string.relay_status))
                    }
                }
                // Nine rows. They extend the SOC and SOH pair with rated capacity, cycle count,
                // total charge and discharge capacity, the two active-balance readings and relay
                // status.
                type == TYPE_BCU_SOC -> {// BCU SOC
                    with(data) {
                        add(resources.getString(R.string.soc_with_unit))
                        add(resources.getString(R.string.soh_with_unit))
                        add(resources.getString(R.string.rate_capacity))
                        add(resources.getString(R.string.battery_cycle_count))
                        add(resources.getString(R.string.total_charge_capacity))
                        add(resources.getString(R.string.total_discharge_capacity))
                        add(resources.getString(R.string.active_balance))
                        add(resources.getString(R.string.actbal_curfault))
                        add(resources.getString(R.string.relay_status))
                    }
                }
                // Two rows, DC voltage and temp_milieu, both used by no other info card.
                type == TYPE_COMBINER_VOLTAGE -> {// COMBINER Voltage & Temperature
                    with(data) {
                        add(resources.getString(R.string.voltage_dc))
                        add(resources.getString(R.string.temp_milieu))
                    }
                }
                // Five rows: output status switch, internal temperature, maximum output power,
                // fault module and AC switch state.
                type == TYPE_RTF_COMMON -> {// RTF Info
                    with(data) {
                        add(resources.getString(R.string.output_status_switch))
                        add(resources.getString(R.string.internal_temp))
                        add(resources.getString(R.string.max_output_power))
                        add(resources.getString(R.string.fault_module))
                        add(resources.getString(R.string.ac_switch_state))
                    }
                }
                // Two rows, the two buck currents.
                type == TYPE_HPS_DC_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.hps_buck_current1))
                        add(resources.getString(R.string.hps_buck_current2))
                    }
                }
                // Three rows: power factor, bypass frequency and non-critical load. The big
                // 100-150 variant below repeats them and appends meter_power.
                type == TYPE_HPS_INPUT_GRID_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.hps_power_factor))
                        add(resources.getString(R.string.bypass_freq))
                        add(resources.getString(R.string.non_critical_load))
                    }
                }
                type == TYPE_BIG_HPS_100_150_INPUT_GRID_PARAMS -> {// HPS Parameters big 100-150
                    with(data) {
                        add(resources.getString(R.string.hps_power_factor))
                        add(resources.getString(R.string.bypass_freq))
                        add(resources.getString(R.string.non_critical_load))
                        add(resources.getString(R.string.meter_power))
                    }
                }
                // Two rows, load power factor and output frequency.
                type == TYPE_HPS_OUTPUT_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.load_pf))
                        add(resources.getString(R.string.output_freq))
                    }
                }
                // Four rows: cell voltage, DC bus voltage, bus plus voltage and bus voltage.
                type == TYPE_HPS_SMALL_DC_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.cell_voltage))
                        add(resources.getString(R.string.dc_bus_voltage))
                        add(resources.getString(R.string.bus_plus_voltage))
                        add(resources.getString(R.string.bus_voltage))
                    }
                }
                // Three rows: grid frequency, non-critical load and meter power. non_critical_load
                // and meter_power are the same ids the larger HPS cards use.
                type == TYPE_HPS_SMALL_INPUT_GRID_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.grid_freq))
                        add(resources.getString(R.string.non_critical_load))
                        add(resources.getString(R.string.meter_power))
                    }
                }
                // A single row, load power factor, from the same load_pf id as
                // TYPE_HPS_OUTPUT_PARAMS.
                type == TYPE_HPS_SMALL_OUTPUT_PARAMS -> {// HPS Parameters
                    with(data) {
                        add(resources.getString(R.string.load_pf))
                    }
                }
                // Two rows. The power factor comes from the HPS resource hps_power_factor, while
                // the frequency uses bypass_frequency rather than bypass_freq.
                type == TYPE_PCS_INPUT_PARAMS -> {
                    with(data) {
                        add(resources.getString(R.string.hps_power_factor))
                        add(resources.getString(R.string.bypass_frequency))
                    }
                }
                // The output and load PCS cards each hold exactly one row.
                type == TYPE_PCS_OUTPUT_PARAMS -> {
                    with(data) {
                        add(resources.getString(R.string.output_frequency))
                    }
                }
                type == TYPE_PCS_LOAD_PARAMS -> {
                    with(data) {
                        add(resources.getString(R.string.load_power_factor))
                    }
                }
                // Seven rows: bus voltage first, then a positive and a negative voltage for each
                // of PV1, PV2 and PV3, in string order.
                type == TYPE_BIG_HPS_100_150_PARAMS -> {// HPS Parameters big 100-150
                    with(data) {
                        add(resources.getString(R.string.hps_bus_voltage))
                        add(resources.getString(R.string.hps_pv1_pos_vol))
                        add(resources.getString(R.string.hps_pv1_neg_vol))
                        add(resources.getString(R.string.hps_pv2_pos_vol))
                        add(resources.getString(R.string.hps_pv2_neg_vol))
                        add(resources.getString(R.string.hps_pv3_pos_vol))
                        add(resources.getString(R.string.hps_pv3_neg_vol))
                    }
                }
            }
            // The list is new on each call, so the caller may change it without affecting later
            // calls.
            return data
        }

        /**
         * 获取不同类别设备Info展示数据
         */
        fun getDeviceContentByType(context: Context, type: String,isSmallHps:Boolean? = false): ArrayList<String> {
            // Returns labels for a device's basic information card, chosen by category name.
            // when(type) compares with equals, so matching is exact and case-sensitive, and an
            // unlisted name gives an empty list. Except for Cooling, every branch begins with
            // device name, serial and type and ends with plant name and update time, and only the
            // rows between differ. isSmallHps matters only in the "HPS" branch.
            val data = ArrayList<String>()
            val resources = context.resources
            // A branch with several names, such as "ATS", "Bypass", serves all of them with one
            // list. Giving one of those names its own rows means moving it into a new branch, not
            // editing the shared one.
            when (type) {
                "Cooling" -> { //Cooling
                    // Cooling has no identity rows. Its sixteen rows fall into seven supply and
                    // return pressure and temperature readings, four chiller and pump status rows,
                    // and five alarm rows.
                    with(data) {
                        add(resources.getString(R.string.cool_status))
                        add(resources.getString(R.string.cool_supply_press))
                        add(resources.getString(R.string.cool_return_press))
                        add(resources.getString(R.string.cool_supply_temp_chiller1))
                        add(resources.getString(R.string.cool_supply_chiller2))
                        add(resources.getString(R.string.cool_supply_temp_main))
                        add(resources.getString(R.string.cool_return_temp_main))

                        // Four status rows, chillers first and then pumps.
                        add(resources.getString(R.string.cool_chiller1_status))
                        add(resources.getString(R.string.cool_chiller2_status))
                        add(resources.getString(R.string.cool_pump1_status))
                        add(resources.getString(R.string.cool_pump2_status))

                        // Four per-unit alarm rows and then the overall cool_alarm, which makes
                        // five.
                        add(resources.getString(R.string.cool_chiller1_alarm))
                        add(resources.getString(R.string.cool_chiller2_alarm))
                        add(resources.getString(R.string.cool_vsd_pump1_alarm))
                        add(resources.getString(R.string.cool_vsd_pump2_alarm))
						add(resources.getString(R.string.cool_alarm))
                    }
                }
                "ATS", "Bypass" -> { //ATS, Bypass
                    // Eight rows. Unlike the BCU, BMS and Combiner branch, these leave out
                    // station_485.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "BCU","BMS","Combiner " -> { //BCU, BMS, Combiner
                    // Nine rows, the ATS list plus station_485 between system id and plant name.
                    // The last name in this branch is "Combiner " with a trailing space, so only
                    // that exact string reaches it.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.station_485))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "Data Logger" -> {//Data Logger
                    // Seven rows. data_update_interval sits in the fourth place, where most other
                    // branches put data_logger, and no system id or 485 row is added.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.data_update_interval))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "HPS" -> {//HPS
                    // Gives eleven rows when isSmallHps is false and ten otherwise, with rated
                    // power added after type.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.rated_power))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.station_485))
                        // isSmallHps is a nullable Boolean, and only an explicit false equals
                        // false. Both true and null skip the baud-rate row. Example: a caller
                        // passing null gets ten rows, while one relying on the default false gets
                        // eleven.
                        if (isSmallHps == false){
                            add(resources.getString(R.string.baud_rate_485))
                        }
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "HPS_SMALL" -> {//小HPS
                    // Nine rows with no station_485 and no baud rate, whatever isSmallHps holds,
                    // since that flag is read only in the "HPS" branch.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.rated_power))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "PBD" -> {// PBD
                    // Ten rows, the HPS list with station_485 but no baud-rate row.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.rated_power))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.station_485))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "PCS" -> {// PCS
                    // Eleven rows. The baud-rate row is added here with no flag, so every PCS card
                    // includes it.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.rated_power))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.station_485))
                        add(resources.getString(R.string.baud_rate_485))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "RTF" -> {// RTF
                    // Ten rows, the same label ids and order as the PBD branch.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.rated_power))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.station_485))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
                "EnerCon" -> {// EnerCon
                    // Eleven rows, with no rated power. rtfs_number and pbds_number come before
                    // station_485.
                    with(data) {
                        add(resources.getString(R.string.device_name))
                        add(resources.getString(R.string.device_sn_no))
                        add(resources.getString(R.string.type))
                        add(resources.getString(R.string.data_logger))
                        add(resources.getString(R.string.firmware_version))
                        add(resources.getString(R.string.system_id_sign_no))
                        add(resources.getString(R.string.rtfs_number))
                        add(resources.getString(R.string.pbds_number))
                        add(resources.getString(R.string.station_485))
                        add(resources.getString(R.string.plant_name))
                        add(resources.getString(R.string.update_time_no))
                    }
                }
            }
            // The list is returned even when no branch matched; callers get an empty list, not
            // null.
            return data
        }




        /**
         * 设备实际历史折线图Chart，点击查看设备类型列表
         */
        fun getLineCharType(context: Context, type: String): ArrayList<DeviceDetailTypeBean> {
            // Returns the series a user can pick on the historical line chart. Each
            // DeviceDetailTypeBean is built from a localized title, a fixed English key such as
            // "Grid_Power" and a unit string. The key and unit are literals, not resources, so
            // they stay the same in every locale. Only "BMS", "HPS", "PBD", "PCS", "RTF" and
            // "Combiner " (with the trailing space) produce entries. Any other name, "BCU"
            // included, returns an empty list.
            val data = ArrayList<DeviceDetailTypeBean>()
            val resources = context.resources
            when (type) {
                "BMS" -> {// BMS
                    with(data) {
                        // Four entries, SOC in %, then power in kW, current in A and voltage in V.
                        // The keys "SOC", "Power", "Current" and "Voltage" are the same ones the
                        // BMS and BCU rows of getLineParamCharType use.
                        add(DeviceDetailTypeBean(resources.getString(R.string.bms_type_soc), "SOC", "%"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.bms_type_power), "Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.bms_type_current), "Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.bms_type_vol), "Voltage", "V"))
                    }
                }
                "HPS" -> {// HPS
                    with(data) {
						// Five entries: three powers in kW, then PV voltage in V and PV current in
						// A. PV_Power, PV_Voltage and PV_Current also appear in
						// getLineParamCharType's fallback HPS layout. Grid_Power and Load_Power
						// have no row with the same key in any HPS layout there.
						add(DeviceDetailTypeBean(resources.getString(R.string.hps_type_pv), "PV_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.hps_type_grid), "Grid_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.hps_type_load), "Load_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.hps_type_voltage), "PV_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.hps_type_current), "PV_Current", "A"))
                    }
                }
                "PBD" -> {// PBD
                    with(data){
                        // Nineteen entries in three runs: output, PV total and PV1 to PV5 power in
                        // kW; output and PV1 to PV5 current in A; output and PV1 to PV5 voltage in
                        // V. The same nineteen keys appear in getLineParamCharType's PBD groups.
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv), "Output_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv_power), "PV_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv1_power), "PV1_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv2_power), "PV2_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv3_power), "PV3_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv4_power), "PV4_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv5_power), "PV5_Power", "kW"))
                        // The current run has six entries: output first, then PV1 to PV5.
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_out_cur), "Output_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv1_cur), "PV1_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv2_cur), "PV2_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv3_cur), "PV3_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv4_cur), "PV4_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv5_cur), "PV5_Current", "A"))
                        // The voltage run mirrors the current run with V as the unit.
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_out_vol), "Output_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv1_vol), "PV1_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv2_vol), "PV2_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv3_vol), "PV3_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv4_vol), "PV4_Voltage", "V"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pbd_type_pv5_vol), "PV5_Voltage", "V"))
                    }
                }
                "PCS" -> {// PCS
                    with(data) {
                        // Three power entries keyed PV_Power, Grid_Power and Load_Power. These
                        // keys differ from the PCS rows of getLineParamCharType, such as
                        // Pbd_Output_Power and Bypass_P.
                        add(DeviceDetailTypeBean(resources.getString(R.string.pcs_type_pv), "PV_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pcs_type_grid), "Grid_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.pcs_type_load), "Load_Power", "kW"))
                    }
                }
                "RTF" -> {//RTF
                    with(data) {
                        // Three entries in the order power, current, voltage. getLineParamCharType
                        // lists the same three keys for RTF in the order power, voltage, current.
                        add(DeviceDetailTypeBean(resources.getString(R.string.rtf_type_power), "Output_Power", "kW"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.rtf_type_current), "Output_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.rtf_type_vol), "Output_Voltage", "V"))
                    }
                }
                "Combiner " -> {//Combiner
                    with(data) {
                        // Sixteen entries, Line1_Current to Line16_Current, all in A. The numbered
                        // label ids and keys run in step, so entry n carries label line n and key
                        // Line n.
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line1), "Line1_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line2), "Line2_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line3), "Line3_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line4), "Line4_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line5), "Line5_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line6), "Line6_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line7), "Line7_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line8), "Line8_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line9), "Line9_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line10), "Line10_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line11), "Line11_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line12), "Line12_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line13), "Line13_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line14), "Line14_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line15), "Line15_Current", "A"))
                        add(DeviceDetailTypeBean(resources.getString(R.string.combiner_type_line16), "Line16_Current", "A"))
                    }
                }
            }
            // A new list is returned on each call, empty when nothing matched.
            return data
        }


        /**
         * 设备实时折线图，选择类型
         */
        fun getLineParamCharType(context: Context, type: String, currentSelectType: String? = "",isSmallHps:Boolean = false,deviceDtc:String): ArrayList<ParameterBean> {
            // Builds the grouped picker for the real-time chart: ParameterBean groups, each made
            // of a title and a ChildParameterBean list. Each child gets a localized label, a fixed
            // key, a selected flag, a group tag and a unit. The flag is true only where the key
            // equals currentSelectType. Every key within one returned list is distinct, so at most
            // one row comes back marked. A null, empty or unknown currentSelectType marks none.
            // Example: "RTF" with "Output_Voltage" gives one untitled group of three rows, with
            // only the second flagged.
            val data = ArrayList<ParameterBean>()
            val resources = context.resources
            // Only the "HPS" branch reads isSmallHps and deviceDtc; every other type ignores both.
            // deviceDtc has no default yet follows defaulted parameters. A caller that leaves out
            // currentSelectType or isSmallHps must therefore pass deviceDtc by name.
            when (type) {
                "HPS" -> {// HPS
                    // The small-HPS test comes before the deviceDtc test, so a small HPS gets this
                    // layout whatever deviceDtc holds. It builds four groups: PV with 10 rows,
                    // Grid with 10, Load with 9 and BAT with 3.
                    if (isSmallHps == true){//小HPS
                        val pv = ArrayList<ChildParameterBean>().apply {
                            // The total row is keyed "PV_Total_Power" here but "Total_PV_Power" in
                            // the layout for the two listed device codes. The same kind of total
                            // therefore travels under two different keys, depending on which
                            // branch built the picker.
                            add(ChildParameterBean(resources.getString(R.string.hps_pv_total_power), "PV_Total_Power", "PV_Total_Power" == currentSelectType, "PV", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv1_power), "PV1_Power", "PV1_Power" == currentSelectType, "PV", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv2_power), "PV2_Power", "PV2_Power" == currentSelectType, "PV", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv3_power), "PV3_Power", "PV3_Power" == currentSelectType, "PV", "kW"))

                            // Per-string voltages in V, then per-string currents in A, for PV1 to
                            // PV3. Together with the four power rows the PV group reaches ten.
                            add(ChildParameterBean(resources.getString(R.string.hps_pv1_voltage), "PV1_Voltage", "PV1_Voltage" == currentSelectType, "PV", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv2_voltage), "PV2_Voltage", "PV2_Voltage" == currentSelectType, "PV", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv3_voltage), "PV3_Voltage", "PV3_Voltage" == currentSelectType, "PV", "V"))

                            add(ChildParameterBean(resources.getString(R.string.hps_pv1_current), "PV1_Current", "PV1_Current" == currentSelectType, "PV", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv2_current), "PV2_Current", "PV2_Current" == currentSelectType, "PV", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_pv3_current), "PV3_Current", "PV3_Current" == currentSelectType, "PV", "A"))
                        }
                        // Ten Grid rows: S in KVA, P in kW and Q in Kvar, then U, V and W voltages
                        // and currents, and non-critical load. The single-letter voltage keys
                        // here, such as Grid_Voltage_U, differ from the paired UV, VW, WU keys of
                        // the other HPS layouts.
                        val grid = ArrayList<ChildParameterBean>().apply {
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_s), "Grid_S", "Grid_S" == currentSelectType, "Grid", "KVA"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_p), "Grid_P", "Grid_P" == currentSelectType, "Grid", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_q), "Grid_Q", "Grid_Q" == currentSelectType, "Grid", "Kvar"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_u), "Grid_Voltage_U", "Grid_Voltage_U" == currentSelectType, "Grid", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_v), "Grid_Voltage_V", "Grid_Voltage_V" == currentSelectType, "Grid", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_w), "Grid_Voltage_W", "Grid_Voltage_W" == currentSelectType, "Grid", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_current_u), "Grid_Current_U", "Grid_Current_U" == currentSelectType, "Grid", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_current_v), "Grid_Current_V", "Grid_Current_V" == currentSelectType, "Grid", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_grid_current_w), "Grid_Current_W", "Grid_Current_W" == currentSelectType, "Grid", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_non_critical_load), "Non_Critical_Load", "Non_Critical_Load" == currentSelectType, "Grid", "kW"))
                        }
                        // Nine Load rows: S, P and Q, then U, V and W output voltages and load
                        // currents. This layout has no paired UV, VW, WU voltage rows.
                        val load = ArrayList<ChildParameterBean>().apply {
                            add(ChildParameterBean(resources.getString(R.string.hps_load_s), "Load_S", "Load_S" == currentSelectType, "Load", "KVA"))
                            add(ChildParameterBean(resources.getString(R.string.hps_load_p), "Load_P", "Load_P" == currentSelectType, "Load", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_load_q), "Load_Q", "Load_Q" == currentSelectType, "Load", "Kvar"))
                            add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_u), "Output_Voltage_U", "Output_Voltage_U" == currentSelectType, "Load", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_v), "Output_Voltage_V", "Output_Voltage_V" == currentSelectType, "Load", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_w), "Output_Voltage_W", "Output_Voltage_W" == currentSelectType, "Load", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_load_current_u), "Load_Current_U", "Load_Current_U" == currentSelectType, "Load", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_load_current_v), "Load_Current_V", "Load_Current_V" == currentSelectType, "Load", "A"))
                            add(ChildParameterBean(resources.getString(R.string.hps_load_current_w), "Load_Current_W", "Load_Current_W" == currentSelectType, "Load", "A"))
                        }
                        // The three BAT rows, with the same labels, keys and units, are repeated
                        // in all three HPS layouts.
                        val bat = ArrayList<ChildParameterBean>().apply {
                            add(ChildParameterBean(resources.getString(R.string.hps_bat_power), "BAT_Power", "BAT_Power" == currentSelectType, "BAT", "kW"))
                            add(ChildParameterBean(resources.getString(R.string.hps_bat_voltage), "BAT_Voltage", "BAT_Voltage" == currentSelectType, "BAT", "V"))
                            add(ChildParameterBean(resources.getString(R.string.hps_bat_current), "BAT_Current", "BAT_Current" == currentSelectType, "BAT", "A"))
                        }
                        // The group order PV, Grid, Load, BAT and the title resources are the same
                        // in all three HPS layouts and in PCS. Only the rows inside each group
                        // differ.
                        with(data){
                            add(ParameterBean(resources.getString(R.string.pv),pv))
                            add(ParameterBean(resources.getString(R.string.grid),grid))
                            add(ParameterBean(resources.getString(R.string.load),load))
                            add(ParameterBean(resources.getString(R.string.bat),bat))
                        }
                    }else{
                        // deviceDtc is compared by equals with the two device codes held in
                        // Common. Any other value takes the fallback layout below.
                        if (deviceDtc == Common.TYPE_HPS_DEVICE_22021 || deviceDtc == Common.TYPE_HPS_DEVICE_22023) {//大HPS
                            // Sixteen PV rows: the total, PV1 to PV3 power, then a positive,
                            // negative and combined voltage for each string, then three currents.
                            val pv = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_total_pv_power), "Total_PV_Power", "Total_PV_Power" == currentSelectType, "PV", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv1_power), "PV1_Power", "PV1_Power" == currentSelectType, "PV", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv2_power), "PV2_Power", "PV2_Power" == currentSelectType, "PV", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv3_power), "PV3_Power", "PV3_Power" == currentSelectType, "PV", "kW"))

                                // Each string contributes three voltage rows in the order
                                // positive, negative, combined. The PV2 and PV3 rows use longer
                                // resource names than PV1, but the pattern of keys is the same.
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv1_pos_vol), "PV1_Positive_Voltage", "PV1_Positive_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv1_nev_vol), "PV1_Negative_Voltage", "PV1_Negative_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv1_voltage), "PV1_Voltage", "PV1_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv2_positive_voltage), "PV2_Positive_Voltage", "PV2_Positive_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv2_negative_voltage), "PV2_Negative_Voltage", "PV2_Negative_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv2_voltage), "PV2_Voltage", "PV2_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv3_positive_voltage), "PV3_Positive_Voltage", "PV3_Positive_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv3_negative_voltage), "PV3_Negative_Voltage", "PV3_Negative_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv3_voltage), "PV3_Voltage", "PV3_Voltage" == currentSelectType, "PV", "V"))

                                // The currents are keyed PVn_L_Current, not the PVn_Current used
                                // by the small-HPS layout, so a selection carried across layouts
                                // does not match.
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv1_current), "PV1_L_Current", "PV1_L_Current" == currentSelectType, "PV", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv2_current), "PV2_L_Current", "PV2_L_Current" == currentSelectType, "PV", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_dtc_pv3_current), "PV3_L_Current", "PV3_L_Current" == currentSelectType, "PV", "A"))
                            }
                            // Ten Grid rows: power and current under Bypass_ keys, voltages under
                            // Grid_Voltage_UV, VW and WU, and non-critical load, all tagged
                            // "Grid". The fallback layout repeats this group row for row.
                            val grid = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_s), "Bypass_S", "Bypass_S" == currentSelectType, "Grid", "KVA"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_p), "Bypass_P", "Bypass_P" == currentSelectType, "Grid", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_q), "Bypass_Q", "Bypass_Q" == currentSelectType, "Grid", "Kvar"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_uv), "Grid_Voltage_UV", "Grid_Voltage_UV" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_vw), "Grid_Voltage_VW", "Grid_Voltage_VW" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_wu), "Grid_Voltage_WU", "Grid_Voltage_WU" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_u), "Bypass_Current_U", "Bypass_Current_U" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_v), "Bypass_Current_V", "Bypass_Current_V" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_w), "Bypass_Current_W", "Bypass_Current_W" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_non_critical_load), "Non_Critical_Load", "Non_Critical_Load" == currentSelectType, "Grid", "kW"))
                            }
                            // Twelve Load rows: S, P and Q, the three paired output voltages, the
                            // three single-phase output voltages, then three load currents. The
                            // fallback layout and PCS repeat these twelve unchanged.
                            val load = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_load_s), "Load_S", "Load_S" == currentSelectType, "Load", "KVA"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_p), "Load_P", "Load_P" == currentSelectType, "Load", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_q), "Load_Q", "Load_Q" == currentSelectType, "Load", "Kvar"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_uv), "Output_Voltage_UV", "Output_Voltage_UV" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_vw), "Output_Voltage_VW", "Output_Voltage_VW" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_wu), "Output_Voltage_WU", "Output_Voltage_WU" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_u), "Output_Voltage_U", "Output_Voltage_U" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_v), "Output_Voltage_V", "Output_Voltage_V" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_w), "Output_Voltage_W", "Output_Voltage_W" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_u), "Load_Current_U", "Load_Current_U" == currentSelectType, "Load", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_v), "Load_Current_V", "Load_Current_V" == currentSelectType, "Load", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_w), "Load_Current_W", "Load_Current_W" == currentSelectType, "Load", "A"))
                            }
                            val bat = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_power), "BAT_Power", "BAT_Power" == currentSelectType, "BAT", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_voltage), "BAT_Voltage", "BAT_Voltage" == currentSelectType, "BAT", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_current), "BAT_Current", "BAT_Current" == currentSelectType, "BAT", "A"))
                            }
                            with(data){
                                add(ParameterBean(resources.getString(R.string.pv),pv))
                                add(ParameterBean(resources.getString(R.string.grid),grid))
                                add(ParameterBean(resources.getString(R.string.load),load))
                                add(ParameterBean(resources.getString(R.string.bat),bat))
                            }
                        }else{
                            // The fallback PV group holds only three rows, ordered voltage,
                            // current, power. It reuses the hps_type_ labels and the keys of
                            // getLineCharType's HPS entries.
                            val pv = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_type_voltage), "PV_Voltage", "PV_Voltage" == currentSelectType, "PV", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_type_current), "PV_Current", "PV_Current" == currentSelectType, "PV", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_type_pv), "PV_Power", "PV_Power" == currentSelectType, "PV", "kW"))
                            }
                            // Identical, row for row, to the Grid group of the large-HPS layout
                            // above.
                            val grid = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_s), "Bypass_S", "Bypass_S" == currentSelectType, "Grid", "KVA"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_p), "Bypass_P", "Bypass_P" == currentSelectType, "Grid", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_q), "Bypass_Q", "Bypass_Q" == currentSelectType, "Grid", "Kvar"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_uv), "Grid_Voltage_UV", "Grid_Voltage_UV" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_vw), "Grid_Voltage_VW", "Grid_Voltage_VW" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_grid_voltage_wu), "Grid_Voltage_WU", "Grid_Voltage_WU" == currentSelectType, "Grid", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_u), "Bypass_Current_U", "Bypass_Current_U" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_v), "Bypass_Current_V", "Bypass_Current_V" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bypass_current_w), "Bypass_Current_W", "Bypass_Current_W" == currentSelectType, "Grid", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_non_critical_load), "Non_Critical_Load", "Non_Critical_Load" == currentSelectType, "Grid", "kW"))
                            }
                            // Identical to the large-HPS Load group: twelve rows, with paired
                            // voltages before single-phase ones.
                            val load = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_load_s), "Load_S", "Load_S" == currentSelectType, "Load", "KVA"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_p), "Load_P", "Load_P" == currentSelectType, "Load", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_q), "Load_Q", "Load_Q" == currentSelectType, "Load", "Kvar"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_uv), "Output_Voltage_UV", "Output_Voltage_UV" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_vw), "Output_Voltage_VW", "Output_Voltage_VW" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_wu), "Output_Voltage_WU", "Output_Voltage_WU" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_u), "Output_Voltage_U", "Output_Voltage_U" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_v), "Output_Voltage_V", "Output_Voltage_V" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_w), "Output_Voltage_W", "Output_Voltage_W" == currentSelectType, "Load", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_u), "Load_Current_U", "Load_Current_U" == currentSelectType, "Load", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_v), "Load_Current_V", "Load_Current_V" == currentSelectType, "Load", "A"))
                                add(ChildParameterBean(resources.getString(R.string.hps_load_current_w), "Load_Current_W", "Load_Current_W" == currentSelectType, "Load", "A"))
                            }
                            val bat = ArrayList<ChildParameterBean>().apply {
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_power), "BAT_Power", "BAT_Power" == currentSelectType, "BAT", "kW"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_voltage), "BAT_Voltage", "BAT_Voltage" == currentSelectType, "BAT", "V"))
                                add(ChildParameterBean(resources.getString(R.string.hps_bat_current), "BAT_Current", "BAT_Current" == currentSelectType, "BAT", "A"))
                            }
                            // Adds the four groups in the same order as the other HPS layouts.
                            with(data){
                                add(ParameterBean(resources.getString(R.string.pv),pv))
                                add(ParameterBean(resources.getString(R.string.grid),grid))
                                add(ParameterBean(resources.getString(R.string.load),load))
                                add(ParameterBean(resources.getString(R.string.bat),bat))
                            }
                        }
                    }
                }
                "PBD" -> {//PBD
                    // PBD groups rows by quantity, not by source. Power has 7 rows, Current 6 and
                    // Voltage 6, tagged "Power", "Current" and "Voltage". Each carries the keys
                    // getLineCharType uses for PBD.
                    val power = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.pdb_output_power), "Output_Power", "Output_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv_power), "PV_Power", "PV_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv1_power), "PV1_Power", "PV1_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv2_power), "PV2_Power", "PV2_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv3_power), "PV3_Power", "PV3_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv4_power), "PV4_Power", "PV4_Power" == currentSelectType, "Power", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv5_power), "PV5_Power", "PV5_Power" == currentSelectType, "Power", "kW"))
                    }
                    // Output current first, then PV1 to PV5, all in A. There is no PV total row
                    // here, unlike the Power group.
                    val current = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.pdb_output_current), "Output_Current", "Output_Current" == currentSelectType, "Current", "A"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv1_current), "PV1_Current", "PV1_Current" == currentSelectType, "Current", "A"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv2_current), "PV2_Current", "PV2_Current" == currentSelectType, "Current", "A"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv3_current), "PV3_Current", "PV3_Current" == currentSelectType, "Current", "A"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv4_current), "PV4_Current", "PV4_Current" == currentSelectType, "Current", "A"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv5_current), "PV5_Current", "PV5_Current" == currentSelectType, "Current", "A"))
                    }
                    // Mirrors the Current group, with V as the unit.
                    val voltage = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.pdb_output_voltage), "Output_Voltage", "Output_Voltage" == currentSelectType, "Voltage", "V"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv1_voltage), "PV1_Voltage", "PV1_Voltage" == currentSelectType, "Voltage", "V"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv2_voltage), "PV2_Voltage", "PV2_Voltage" == currentSelectType, "Voltage", "V"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv3_voltage), "PV3_Voltage", "PV3_Voltage" == currentSelectType, "Voltage", "V"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv4_voltage), "PV4_Voltage", "PV4_Voltage" == currentSelectType, "Voltage", "V"))
                        add(ChildParameterBean(resources.getString(R.string.pdb_pv5_voltage), "PV5_Voltage", "PV5_Voltage" == currentSelectType, "Voltage", "V"))
                    }
                    // The group titles come from the generic power, current and voltage resources,
                    // not from pv, grid, load or bat.
                    with(data){
                        add(ParameterBean(resources.getString(R.string.power),power))
                        add(ParameterBean(resources.getString(R.string.current),current))
                        add(ParameterBean(resources.getString(R.string.voltage),voltage))
                    }
                }
                "PCS" -> {// PCS
                    // Two PV rows, PBD output power and PSG power, both in kW.
                    val pv = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.pcs_pdb_output_power), "Pbd_Output_Power", "Pbd_Output_Power" == currentSelectType, "PV", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.pcs_psg_power_no_unit), "Psg_Power", "Psg_Power" == currentSelectType, "PV", "kW"))
                    }
                    // Nine Grid rows with no non-critical load. Voltages are keyed
                    // Bypass_Voltage_UV, VW and WU, and currents Grid_Current_U, V and W. This is
                    // the reverse of the HPS layout, which uses Grid_ for voltages and Bypass_ for
                    // currents.
                    val grid = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.hps_bypass_s), "Bypass_S", "Bypass_S" == currentSelectType, "Grid", "KVA"))
                        add(ChildParameterBean(resources.getString(R.string.hps_bypass_p), "Bypass_P", "Bypass_P" == currentSelectType, "Grid", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.hps_bypass_q), "Bypass_Q", "Bypass_Q" == currentSelectType, "Grid", "Kvar"))
                        add(ChildParameterBean(resources.getString(R.string.bypass_voltage_uv), "Bypass_Voltage_UV", "Bypass_Voltage_UV" == currentSelectType, "Grid", "V"))
                        add(ChildParameterBean(resources.getString(R.string.bypass_voltage_vw), "Bypass_Voltage_VW", "Bypass_Voltage_VW" == currentSelectType, "Grid", "V"))
                        add(ChildParameterBean(resources.getString(R.string.bypass_voltage_wu), "Bypass_Voltage_WU", "Bypass_Voltage_WU" == currentSelectType, "Grid", "V"))
                        add(ChildParameterBean(resources.getString(R.string.grid_current_u), "Grid_Current_U", "Grid_Current_U" == currentSelectType, "Grid", "A"))
                        add(ChildParameterBean(resources.getString(R.string.grid_current_v), "Grid_Current_V", "Grid_Current_V" == currentSelectType, "Grid", "A"))
                        add(ChildParameterBean(resources.getString(R.string.grid_current_w), "Grid_Current_W", "Grid_Current_W" == currentSelectType, "Grid", "A"))
                    }
                    // The same twelve Load rows, labels and keys as the HPS layouts.
                    val load = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.hps_load_s), "Load_S", "Load_S" == currentSelectType, "Load", "KVA"))
                        add(ChildParameterBean(resources.getString(R.string.hps_load_p), "Load_P", "Load_P" == currentSelectType, "Load", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.hps_load_q), "Load_Q", "Load_Q" == currentSelectType, "Load", "Kvar"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_uv), "Output_Voltage_UV", "Output_Voltage_UV" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_vw), "Output_Voltage_VW", "Output_Voltage_VW" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_wu), "Output_Voltage_WU", "Output_Voltage_WU" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_u), "Output_Voltage_U", "Output_Voltage_U" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_v), "Output_Voltage_V", "Output_Voltage_V" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_output_voltage_w), "Output_Voltage_W", "Output_Voltage_W" == currentSelectType, "Load", "V"))
                        add(ChildParameterBean(resources.getString(R.string.hps_load_current_u), "Load_Current_U", "Load_Current_U" == currentSelectType, "Load", "A"))
                        add(ChildParameterBean(resources.getString(R.string.hps_load_current_v), "Load_Current_V", "Load_Current_V" == currentSelectType, "Load", "A"))
                        add(ChildParameterBean(resources.getString(R.string.hps_load_current_w), "Load_Current_W", "Load_Current_W" == currentSelectType, "Load", "A"))
                    }
                    // The three BAT rows use their own keys, System_Battery_Power, Battery_Voltage
                    // and System_Battery_Current, not the BAT_ keys of HPS.
                    val bat = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.system_battery_power), "System_Battery_Power", "System_Battery_Power" == currentSelectType, "BAT", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.battery_voltage), "Battery_Voltage", "Battery_Voltage" == currentSelectType, "BAT", "V"))
                        add(ChildParameterBean(resources.getString(R.string.system_battery_current), "System_Battery_Current", "System_Battery_Current" == currentSelectType, "BAT", "A"))
                    }
                    with(data){
                        add(ParameterBean(resources.getString(R.string.pv),pv))
                        add(ParameterBean(resources.getString(R.string.grid),grid))
                        add(ParameterBean(resources.getString(R.string.load),load))
                        add(ParameterBean(resources.getString(R.string.bat),bat))
                    }
                }
                "RTF" -> {// RTF
                    // One flat group with an empty group tag on every row, ordered power, voltage,
                    // current.
                    val item = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.rtf_type_power), "Output_Power", "Output_Power" == currentSelectType, "", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.rtf_type_vol), "Output_Voltage", "Output_Voltage" == currentSelectType, "", "V"))
                        add(ChildParameterBean(resources.getString(R.string.rtf_type_current), "Output_Current", "Output_Current" == currentSelectType, "", "A"))
                    }
                    // The group title is an empty literal, so no resource is read for it, and the
                    // title stays the same in every locale.
                    with(data){
                        add(ParameterBean("",item))
                    }
                }
                "Combiner " -> {// Combiner
                    // Sixteen rows, Line1_Current to Line16_Current in A, with an empty tag. Like
                    // getLineCharType, this branch matches only "Combiner " with its trailing
                    // space.
                    val item = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.current_dc_1), "Line1_Current", "Line1_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_2), "Line2_Current", "Line2_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_3), "Line3_Current", "Line3_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_4), "Line4_Current", "Line4_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_5), "Line5_Current", "Line5_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_6), "Line6_Current", "Line6_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_7), "Line7_Current", "Line7_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_8), "Line8_Current", "Line8_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_9), "Line9_Current", "Line9_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_10), "Line10_Current", "Line10_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_11), "Line11_Current", "Line11_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_12), "Line12_Current", "Line12_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_13), "Line13_Current", "Line13_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_14), "Line14_Current", "Line14_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_15), "Line15_Current", "Line15_Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.current_dc_16), "Line16_Current", "Line16_Current" == currentSelectType, "", "A"))
                    }
                    with(data){
                        add(ParameterBean("",item))
                    }
                }
                "BMS","BCU"->{//BMS, BCU
                    // BMS and BCU share one four-row group: SOC in %, then power, current and
                    // voltage.
                    val item = ArrayList<ChildParameterBean>().apply {
                        add(ChildParameterBean(resources.getString(R.string.soc), "SOC", "SOC" == currentSelectType, "", "%"))
                        add(ChildParameterBean(resources.getString(R.string.bat_power), "Power", "Power" == currentSelectType, "", "kW"))
                        add(ChildParameterBean(resources.getString(R.string.bat_current), "Current", "Current" == currentSelectType, "", "A"))
                        add(ChildParameterBean(resources.getString(R.string.bat_voltage), "Voltage", "Voltage" == currentSelectType, "", "V"))
                    }
                    // Wrapped in one untitled group, like the RTF and Combiner branches.
                    with(data){
                        add(ParameterBean("",item))
                    }
                }
            }
            // A type that no branch matched returns an empty group list, not null.
            return data
        }

        /**
         *根据设备状态获取对应的字符串
         */
        fun getDeviceStatusByType(context: Context, type: String): DeviceStatusBean {
            // Maps a raw status code to a display name, a colour string and a background drawable
            // id on a new DeviceStatusBean. Twenty-eight codes are known: twelve take the blue
            // pair from ThemeUtil, eight the red pair, seven the yellow pair, and "Lost" a grey
            // pair. Matching is exact, so a code that differs only in case, such as "onGrid",
            // falls through to else.
            val statusBean = DeviceStatusBean()
            // These two locals hold drawable resource ids, not colours. Each drawable's name
            // carries the same hex as the colour string assigned beside it, so a change to one
            // should be made to its pair.
            val yellowBg = R.drawable.bg_home_ff9a2e
            val redBg = R.drawable.bg_home_d94d4d
            when (type) {
                "OnGrid" -> { //on Grid
                    // Inside run, name, color and bgDrawable refer to statusBean's properties. The
                    // ThemeUtil values are read only when this branch runs, so the result holds
                    // whatever ThemeUtil returns at that moment.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_on_grid)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "ForbidDischarge" -> {//Forbid discharge
                    // The red pair, colour "#D94D4D" with redBg. Forbid all, forbid charge, both
                    // communication errors, shutdown, fault and failure use it too.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_forbid_discharge)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "Waiting" -> {//Waiting
                    // "Waiting" and "Wait" both give status_waiting in yellow, so the two codes
                    // render the same.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_waiting)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "Discharging" -> { //discharging
                    // Discharging, working, running and the on-grid switch all share the blue pair
                    // and differ only in their label.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_discharging)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "Working" -> {//Working
                    statusBean.run {
                        name = context.resources.getString(R.string.status_working)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "Running" -> {//Running
                    statusBean.run {
                        name = context.resources.getString(R.string.status_running)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "ParallelSwitchToOnGrid" -> { //Switch from Parallel to On Grid
                    statusBean.run {
                        name = context.resources.getString(R.string.status_switch_on_grid)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "ForbidAll" -> {//Forbid All
                    // The three forbid states are all red, even "ForbidCharge", whose label
                    // resource differs from "ForbidDischarge".
                    statusBean.run {
                        name = context.resources.getString(R.string.status_forbid_all)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "PowerCommErr" -> { //Power communication fault
                    statusBean.run {
                        name = context.resources.getString(R.string.status_power_commerr)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "ForbidCharge" -> { //Forbid Charge
                    statusBean.run {
                        name = context.resources.getString(R.string.status_forbid_charge)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "PcsCommErr" -> {//PCS communication fault
                    statusBean.run {
                        name = context.resources.getString(R.string.status_pcs_commerr)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "Shutdown" -> { //Shut Down
                    statusBean.run {
                        name = context.resources.getString(R.string.status_shut_down)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "Idle" -> {// Idle
                    // Idle counts among the blue states, not the grey one used for "Lost".
                    statusBean.run {
                        name = context.resources.getString(R.string.status_idle)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "Lost" -> {//Lost
                    // This branch sets the three fields directly instead of through run, with the
                    // same effect. Grey here comes with the bg_home_8c9198 drawable, while the
                    // else branch uses the same grey colour but -1 for the drawable.
                    statusBean.color = "#8C9198"
                    statusBean.bgDrawable = R.drawable.bg_home_8c9198
                    statusBean.name = context.resources.getString(R.string.status_lost)
                }
                "Wait" -> {//等待
                    statusBean.run {
                        name = context.resources.getString(R.string.status_waiting)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "Fault" -> {//故障
                    // "Fault" and "Failure" use different label resources, status_fault and
                    // status_failure, but the same red pair.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_fault)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "OffGrid" -> { //Off Grid
                    // Off grid and the off-grid switch below take the blue pair, like their
                    // on-grid counterparts.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_off_grid)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "Failure" -> {//故障
                    statusBean.run {
                        name = context.resources.getString(R.string.status_failure)
                        color = "#D94D4D"
                        bgDrawable = redBg
                    }
                }
                "OverCurr" -> { //过流
                    // The three over-limit codes, current, temperature and voltage, all take the
                    // yellow pair.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_over_curr)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "OverTemp" -> {//过温
                    statusBean.run {
                        name = context.resources.getString(R.string.status_over_temp)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "OverVolt" -> {//过压
                    statusBean.run {
                        name = context.resources.getString(R.string.status_over_volt)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "ParallelSwitchToOffGrid" -> { //Switch from Parallel to Off Grid
                    statusBean.run {
                        name = context.resources.getString(R.string.status_switch_off_grid)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "PowLimit" -> {//功率限制
					// PowLimit, PVChargeOnly and Connected each take the blue pair.
					statusBean.run {
                        name = context.resources.getString(R.string.status_powlimit)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
				}
                "PVChargeOnly" -> {//Only PV Charge
					statusBean.run {
                        name = context.resources.getString(R.string.status_pv_charge_only)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
				}
                "Connected" -> {//Connected
					statusBean.run {
                        name = context.resources.getString(R.string.status_connected)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
				}
                "Charging" -> {//Charging
                    // Charging is blue, the same as Discharging.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_charging)
                        color = ThemeUtil.statusBlueColor
                        bgDrawable = ThemeUtil.statusBlueBg
                    }
                }
                "Checking" -> {// Checking
                    // Checking takes the yellow pair, alongside the waiting codes.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_checking)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                "FaultShutdown" -> {//故障停机
                    // "FaultShutdown" takes the yellow pair, while plain "Shutdown" takes red.
                    statusBean.run {
                        name = context.resources.getString(R.string.status_fault_shut_down)
                        color = "#FF9A2E"
                        bgDrawable = yellowBg
                    }
                }
                else -> {
                    // An unmatched code is shown as its raw, untranslated text in grey, with -1 in
                    // place of an R.drawable id. Example: "Standby" yields name "Standby", color
                    // "#8C9198" and bgDrawable -1.
                    statusBean.name = type
                    statusBean.color = "#8C9198"
                    statusBean.bgDrawable = -1
                }
            }
            // A new bean is built and returned on each call, so the caller may change it without
            // affecting later lookups.
            return statusBean
        }
    }

}
