// Stand-in for the app's cloud backend: device lists, real-time data, charts, energy, faults, parameters and time slots.
package stubs.backend;

import static stubs.backend.Backend.V1;
import static stubs.backend.Backend.num;
import static stubs.backend.Backend.pick;
import static stubs.backend.Backend.refused;
import static stubs.backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Devices {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LISTS = {"PCS", "pcsList", "HPS", "hpsList", "BMS", "bmsList", "PBD", "pbdList", "RTF", "rtfList",
            "Combiner ", "combinerList", "ATS", "atsList", "Bypass", "bypassList", "Data Logger", "dataLogList", "EnerCon", "enerconList"};
    private static final String[] ENERGY = {"solar", "load", "charged", "discharge", "exportToGrid", "importFromGrid", "dg",
            "nonCriticalLoad", "powerGridInverter", "importMeter", "exportMeter"};
    private static final String[] PARAM_GROUPS = {"battery", "gen", "grid", "mode", "other", "parallel", "protect", "voltage"};
    private static final String[] DAYS = {"workingDay", "Work", "saturday", "Saturday", "sunday", "Sunday"};
    private static final Pattern SLOT = Pattern.compile("(on|mid|off)Peak(Start|End)Time([1-5])");
    private static final Pattern POWER = Pattern.compile("(on|mid|off)PeakPower([1-5])");
    private static final Pattern SMALL_SLOT = Pattern.compile("(peak|regular|valley)PeriodTime([1-5])(Start|End)");
    private static final Pattern MULTI_STAGE = Pattern.compile("multiChargeDisChargeModeTime([1-5])(Start|End)");
    private static final String NUMBER = "-?\\d+(\\.\\d+)?";
    private static final Pattern SEASON_DAY = Pattern.compile("(offSeason|peakSeason)(Start|End)Date([1-4])");

    private final Backend backend;
    private final JsonObject state;

    Devices(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        for (JsonElement e : state.getAsJsonArray("devices")) fillDefaults(e.getAsJsonObject());
    }

    /** Turns the seed's short forms into full devices: default fields, parameter groups by name, empty slots and seasons. */
    private void fillDefaults(JsonObject d) {
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("deviceDefaults").entrySet())
            if (!d.has(e.getKey())) d.add(e.getKey(), e.getValue().deepCopy());
        if (d.has("params")) {
            JsonObject params = new JsonObject();
            for (JsonElement g : d.getAsJsonArray("params")) {
                JsonObject group = state.getAsJsonObject("paramGroups").getAsJsonObject(g.getAsString()).deepCopy();
                group.addProperty("lastUpdateTime", s(d, "updateTime"));
                params.add(g.getAsString(), group);
            }
            d.add("params", params);
        }
        if (d.has("timeSlot")) {
            JsonObject slot = new JsonObject();
            for (int n = 1; n <= 5; n++) {
                for (String k : new String[] {"peakPeriodTime", "regularPeriodTime", "valleyPeriodTime", "multiChargeDisChargeModeTime"})
                    slot.addProperty(k + n, "00:00-00:00");
                for (String k : new String[] {"onPeakPowerSet", "midPeakPowerSet", "offPeakPowerSet", "batCellVoltSet", "batDischargePower", "batSocSet"})
                    slot.addProperty(k + n, "0");
            }
            slot.addProperty("lastUpdateTime", s(d, "updateTime"));
            overlay(slot, d.getAsJsonObject("timeSlot"));
            d.add("timeSlot", slot);
        }
        if (d.has("seasonDays")) {
            JsonObject days = new JsonObject();
            for (int n = 1; n <= 4; n++) {
                days.addProperty("offSeasonTime" + n, "00/00~00/00");
                days.addProperty("peakSeasonTime" + n, "00/00~00/00");
            }
            overlay(days, d.getAsJsonObject("seasonDays"));
            d.add("seasonDays", days);
        }
        if (d.has("seasons")) {
            JsonObject seasons = new JsonObject();
            for (int i = 0; i < DAYS.length; i += 2) {
                JsonObject day = new JsonObject();
                for (String season : new String[] {"peakSeason", "offSeason"})
                    for (String part : new String[] {"OnPeak", "MidPeak", "OffPeak"})
                        for (int n = 1; n <= 5; n++) day.addProperty(season + DAYS[i + 1] + part + n, "00:00-00:00");
                overlay(day, d.getAsJsonObject("seasons").getAsJsonObject(DAYS[i]));
                seasons.add(DAYS[i], day);
            }
            d.add("seasons", seasons);
        }
    }

    private static void overlay(JsonObject onto, JsonObject from) {
        if (from != null) for (Map.Entry<String, JsonElement> e : from.entrySet()) onto.add(e.getKey(), e.getValue());
    }

    void route() {
        routeStationDevices();
        routeRealTime();
        routeFaults();
        routeParameters();
        routeSchedules();
    }

    // ---- devices of a station ----

    private void routeStationDevices() {
        on("/station/getStationDeviceList", c -> {
            backend.station(c, c.str("stationId"));
            JsonObject lists = new JsonObject();
            for (int i = 1; i < LISTS.length; i += 2) lists.add(LISTS[i], new JsonArray());
            for (JsonObject d : ofStation(c.str("stationId"), null)) {
                JsonObject item = listItem(d);
                JsonArray children = new JsonArray();
                for (JsonObject slave : slaves(d)) children.add(listItem(slave));
                item.add("childDeviceList", children);
                lists.getAsJsonArray(LISTS[Arrays.asList(LISTS).indexOf(listType(d)) + 1]).add(item);
            }
            return lists;
        });
        on("/device/addDataLog", c -> {
            String stationId = c.str("stationId"), sn = c.str("dataLogSn").trim();
            backend.station(c, stationId);
            if (!"owner".equals(s(c.user.getAsJsonObject("stations"), stationId))) throw refused("Only the station owner can add devices");
            if (find(sn) != null) throw refused("Data logger " + sn + " is already in use");
            JsonArray spare = state.getAsJsonArray("spareDataLoggers");
            for (JsonElement e : spare) {
                if (!s(e.getAsJsonObject(), "sn").equalsIgnoreCase(sn)) continue;
                if (!s(e.getAsJsonObject(), "checkCode").equals(c.str("checkCode"))) throw refused("The check code does not match the serial number");
                spare.remove(e);
                JsonObject d = new JsonObject();
                for (String[] kv : new String[][] {{"sn", sn}, {"stationId", stationId}, {"category", "Data Logger"}, {"deviceType", "1"},
                        {"deviceName", "Data Logger " + sn}, {"alias", "Data Logger " + sn}, {"dataLogSn", sn}, {"status", "Waiting"},
                        {"updateTime", now()}}) d.addProperty(kv[0], kv[1]);
                fillDefaults(d);
                state.getAsJsonArray("devices").add(d);
                return new Backend.Ok("Data logger added", null);
            }
            throw refused("Unknown data logger serial number: " + sn);
        });
        on("/station/getStationSystemInfos", c -> {
            backend.station(c, c.str("stationId"));
            JsonArray systems = new JsonArray();
            for (JsonObject d : ofStation(c.str("stationId"), null)) {
                if (!d.has("home")) continue;
                JsonObject system = new JsonObject();
                system.add("masterDevice", systemItem(d, ""));
                JsonArray members = new JsonArray();
                for (JsonObject slave : slaves(d)) members.add(systemItem(slave, s(d, "sn")));
                system.add("deviceList", members);
                systems.add(system);
            }
            return systems;
        });
        on("/station/getSystemDeviceHomeData", c -> {
            JsonObject d = device(c, "masterDeviceSn");
            if (!d.has("home")) throw refused(s(d, "sn") + " is not a system's master device");
            JsonObject home = new JsonObject();
            home.addProperty("deviceSn", s(d, "sn"));
            home.addProperty("lastUpdateTime", s(d, "updateTime"));
            home.add("diagramVo", d.get("home"));
            for (JsonObject bms : ofStation(s(d, "stationId"), "BMS")) {
                JsonObject vo = pick(bms, "status", "coolingSystemFlag");
                vo.addProperty("deviceSn", s(bms, "sn"));
                vo.addProperty("soc", s(bms.getAsJsonObject("realtime"), "soc"));
                vo.addProperty("coolingStatus", s(bms.getAsJsonObject("coolingParams"), "coolingStatus"));
                home.add("bmsVo", vo);
            }
            LocalDate today = LocalDate.now(), installed = installed(d);
            double scale = scale(c, d);
            JsonObject energy = new JsonObject();
            energy.addProperty("today", fmt(dayTotals(today, scale).get("solar").getAsDouble()));
            energy.addProperty("todayUnit", "kWh");
            double total = 0, year = 0;
            for (int y = installed.getYear(); y <= today.getYear(); y++) total += year = yearTotals(y, scale).get("solar").getAsDouble();
            energy.addProperty("thisYear", fmt(year / 1000));
            energy.addProperty("thisYearUnit", "MWh");
            energy.addProperty("total", fmt(total / 1000));
            energy.addProperty("totalUnit", "MWh");
            home.add("energyVo", energy);
            return home;
        });
        on("/station/getDeviceEnergyDiagram", c -> energyDiagram(c));
        on("/station/getRealTimeCoolingData", c -> {
            JsonObject d = device(c, "sn", "BMS");
            if (!d.has("cooling")) throw refused(s(d, "sn") + " has no cooling system");
            return d.get("cooling");
        });
    }

    private static JsonObject listItem(JsonObject d) {
        JsonObject item = pick(d, "deviceName", "dataLogSn", "deviceNo", "deviceType", "systemNo", "status", "warrantyPeriod",
                "updateTime", "masterSlaveFlag", "coolingSystemFlag", "dtc", "address", "baudRate485");
        item.addProperty("deviceSn", s(d, "sn"));
        item.addProperty("type", listType(d));
        return item;
    }

    private JsonObject systemItem(JsonObject d, String parentSn) {
        JsonObject item = pick(d, "alias", "dataLogSn", "masterSlaveFlag", "parallelEnable", "status", "systemNo");
        item.addProperty("deviceSn", s(d, "sn"));
        item.addProperty("deviceType", listType(d));
        item.addProperty("lastUpdateTime", s(d, "updateTime"));
        item.addProperty("lastUpdateSystemTime", s(d, "updateTime"));
        item.addProperty("lost", s(d, "status").equals("Lost") ? "1" : "0");
        item.addProperty("statusLabel", s(d, "status"));
        item.addProperty("timezone", s(zoneOf(d), "timezone"));
        item.addProperty("parentDeviceSn", parentSn);
        return item;
    }

    /** A master's (masterSlaveFlag 1) slaves: of its type, system and data logger, with masterSlaveFlag above 1. */
    private List<JsonObject> slaves(JsonObject master) {
        List<JsonObject> out = new ArrayList<>();
        if (!s(master, "masterSlaveFlag").equals("1")) return out;
        for (JsonObject d : ofStation(s(master, "stationId"), null))
            if (listType(d).equals(listType(master)) && s(d, "systemNo").equals(s(master, "systemNo"))
                    && s(d, "dataLogSn").equals(s(master, "dataLogSn")) && num(s(d, "masterSlaveFlag"), 0) > 1) out.add(d);
        return out;
    }

    private JsonObject zoneOf(JsonObject d) {
        int id = backend.station(s(d, "stationId")).get("timezoneId").getAsInt();
        for (Map.Entry<String, JsonElement> region : state.getAsJsonObject("regions").entrySet())
            for (JsonElement z : region.getValue().getAsJsonArray()) if (z.getAsJsonObject().get("id").getAsInt() == id) return z.getAsJsonObject();
        return new JsonObject();
    }

    private LocalDate installed(JsonObject d) {
        try {
            return LocalDate.parse(s(backend.station(s(d, "stationId")), "installationDate"));
        } catch (DateTimeParseException e) {
            return LocalDate.now();
        }
    }

    // ---- energy: the seed's hourly profile, scaled per day ----

    private Object energyDiagram(Backend.Call c) {
        backend.station(c, c.str("stationId"));
        JsonObject d = device(c, "masterDeviceSn");
        if (!s(d, "stationId").equals(c.str("stationId"))) throw refused(s(d, "sn") + " is not in this station");
        LocalDate today = LocalDate.now();
        String date = c.str("date");
        double scale = scale(c, d);
        List<JsonObject> rows = new ArrayList<>();
        try {
            switch (c.str("type")) {
                case "Day" -> rows.addAll(dayRows(date.isEmpty() ? today : LocalDate.parse(date), scale));
                case "Month" -> {
                    YearMonth month = date.isEmpty() ? YearMonth.now() : YearMonth.parse(date.substring(0, 7));
                    for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1))
                        rows.add(dated(dayTotals(day, scale), day.toString()));
                }
                case "Year" -> {
                    int year = date.isEmpty() ? today.getYear() : Integer.parseInt(date.substring(0, 4));
                    for (int m = 1; m <= 12 && !YearMonth.of(year, m).isAfter(YearMonth.now()); m++)
                        rows.add(dated(monthTotals(YearMonth.of(year, m), scale), YearMonth.of(year, m).toString()));
                }
                case "Total" -> {
                    for (int y = installed(d).getYear(); y <= today.getYear(); y++) rows.add(dated(yearTotals(y, scale), String.valueOf(y)));
                }
                default -> throw refused("type must be Day, Month, Year or Total");
            }
        } catch (DateTimeParseException | NumberFormatException | StringIndexOutOfBoundsException e) {
            throw refused("Bad date: " + date);
        }
        JsonObject out = sum(rows);
        double solar = out.get("solar").getAsDouble();
        for (String k : ENERGY) out.addProperty(k, fmt(out.get(k).getAsDouble()));
        out.addProperty("co2", fmt(solar * 0.997));
        out.addProperty("co2Unit", "kg");
        out.addProperty("coal", fmt(solar * 0.4));
        out.addProperty("coalUnit", "kg");
        out.addProperty("deforestation", fmt(solar * 0.997 / 18.3));
        JsonObject standard = new JsonObject();
        standard.addProperty("co2Reduced", out.get("co2").getAsString());
        standard.addProperty("co2ReducedUnit", "kg");
        standard.addProperty("reduceDeforestation", out.get("deforestation").getAsString());
        standard.addProperty("standardCoalSaved", out.get("coal").getAsString());
        standard.addProperty("standardCoalSavedUnit", "kg");
        out.add("standard", standard);
        JsonArray vo = new JsonArray();
        for (JsonObject row : rows) {
            for (String k : ENERGY) row.addProperty(k, fmt(row.get(k).getAsDouble()));
            vo.add(row);
        }
        out.add("energyDiagramVo", vo);
        return out;
    }

    /** A deterministic day-to-day variation, so months and years are not flat. */
    private static double dayFactor(LocalDate day) {
        return 0.8 + 0.4 * ((day.getDayOfYear() * 37 + day.getYear()) % 100) / 100.0;
    }

    /**
     * The seed's profile is a 100 kW system's: the devices that the request names in deviceSnList (else its master
     * device) scale it by their rated power (W).
     */
    private double scale(Backend.Call c, JsonObject master) {
        List<String> sns = new ArrayList<>();
        JsonElement list = c.body.get("deviceSnList");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) sns.add(e.getAsString());
        if (sns.isEmpty()) sns.add(s(master, "sn"));
        double watts = 0;
        for (String sn : sns) {
            JsonObject d = find(sn);
            if (d == null || !s(d, "stationId").equals(s(master, "stationId"))) throw refused("No such device in this station: " + sn);
            watts += s(d, "ratedPower").isEmpty() ? 0 : Double.parseDouble(s(d, "ratedPower"));
        }
        return watts / 100_000;
    }

    /** The hours of one day so far (none for a future day), each row the seed's profile times the day's factor and the scale. */
    private List<JsonObject> dayRows(LocalDate day, double scale) {
        List<JsonObject> rows = new ArrayList<>();
        int hours = hours(day);
        JsonObject profile = state.getAsJsonObject("energyProfile");
        JsonArray fields = profile.getAsJsonArray("fields");
        for (int h = 0; h < hours; h++) {
            JsonArray values = profile.getAsJsonArray("hours").get(h).getAsJsonArray();
            JsonObject row = new JsonObject();
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i).getAsString();
                if (field.equals("soc")) row.addProperty(field, fmt(values.get(i).getAsDouble()));
                else row.addProperty(field, values.get(i).getAsDouble() * dayFactor(day) * scale);
            }
            row.addProperty("dateTime", String.format(Locale.ROOT, "%s %02d:00:00", day, h));
            rows.add(row);
        }
        return rows;
    }

    /** The hours of one day so far: none for a future day, up to the current hour today, else 24. */
    private static int hours(LocalDate day) {
        return day.isAfter(LocalDate.now()) ? 0 : day.equals(LocalDate.now()) ? LocalDateTime.now().getHour() + 1 : 24;
    }

    private JsonObject dayTotals(LocalDate day, double scale) {
        return sum(dayRows(day, scale));
    }

    private JsonObject monthTotals(YearMonth month, double scale) {
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= month.lengthOfMonth(); d++) days.add(dayTotals(month.atDay(d), scale));
        return sum(days);
    }

    private JsonObject yearTotals(int year, double scale) {
        List<JsonObject> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(monthTotals(YearMonth.of(year, m), scale));
        return sum(months);
    }

    private static JsonObject sum(List<JsonObject> rows) {
        JsonObject total = new JsonObject();
        for (String k : ENERGY) {
            double v = 0;
            for (JsonObject r : rows) v += r.get(k).getAsDouble();
            total.addProperty(k, v);
        }
        return total;
    }

    private static JsonObject dated(JsonObject row, String dateTime) {
        row.addProperty("dateTime", dateTime);
        return row;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    // ---- real-time data, basic info, battery strings, charts ----

    private void routeRealTime() {
        String[] realTime = {"Pcs", "PCS", "BigHps", "HPS", "SmallHps", "HPS_SMALL", "Mbms", "BMS", "Bcu", "BCU", "Pbd", "PBD",
                "Rtf", "RTF", "Combiner", "Combiner "};
        for (int i = 0; i < realTime.length; i += 2) {
            String category = realTime[i + 1];
            on("/device/get" + realTime[i] + "RealTimeInfo", c -> {
                JsonObject d = device(c, "sn", category);
                JsonObject info = d.getAsJsonObject("realtime").deepCopy();
                info.addProperty("deviceSn", s(d, "sn"));
                info.addProperty("time", s(d, "updateTime"));
                return info;
            });
        }
        on("/device/getInverterBasicInfo", c -> basicInfo(device(c, "sn", "PCS", "HPS", "HPS_SMALL", "PBD")));
        on("/device/getBmsBasicInfo", c -> basicInfo(device(c, "sn", "BMS", "BCU")));
        on("/device/getOtherDeviceBasicInfo", c -> basicInfo(device(c, "sn", "EnerCon", "ATS", "Bypass", "RTF", "Combiner ")));
        on("/device/getDataLogBasicInfo", c -> basicInfo(device(c, "sn", "Data Logger")));
        on("/device/getBcuList", c -> {
            JsonObject bms = device(c, "sn", "BMS");
            JsonArray list = new JsonArray();
            for (JsonObject bcu : ofStation(s(bms, "stationId"), "BCU")) {
                if (!s(bcu, "parentSn").equals(s(bms, "sn"))) continue;
                JsonArray packs = packs(bcu);
                double total = 0;
                for (JsonElement p : packs) for (JsonElement cell : p.getAsJsonObject().getAsJsonArray("cellList"))
                    total += cell.getAsJsonObject().get("vol").getAsDouble();
                JsonObject item = new JsonObject();
                item.addProperty("sn", s(bcu, "sn"));
                item.addProperty("status", s(bcu, "status").equals("Lost") ? "0" : "1");
                item.addProperty("totalVol", fmt(total));
                item.add("bmuList", packs);
                list.add(item);
            }
            return list;
        });
        on("/device/getBmuList", c -> packs(device(c, "sn", "BCU")));
        String[] charts = {"Bms", "BMS,BCU", "Combiner", "Combiner ", "SmallHps", "HPS_SMALL", "BigHps", "HPS", "Big100HVHps", "HPS",
                "RectifierCabinet", "RTF", "Pbd", "PBD", "Pcs", "PCS"};
        for (int i = 0; i < charts.length; i += 2) {
            String[] categories = charts[i + 1].split(",");
            on("/device/get" + charts[i] + "SingleLineChartData" + (charts[i].equals("Pcs") ? "_v2" : ""), c -> chart(c, device(c, "sn", categories)));
        }
    }

    private JsonObject basicInfo(JsonObject d) {
        JsonObject info = pick(d, "dataLogSn", "deviceName", "fwVersion", "intervalTime", "ratedPower", "systemNo", "updateTime", "address",
                "baudRate485");
        info.addProperty("deviceSn", s(d, "sn"));
        info.addProperty("type", listType(d));
        info.addProperty("stationName", s(backend.station(s(d, "stationId")), "stationName"));
        info.addProperty("pbdNum", String.valueOf(ofStation(s(d, "stationId"), "PBD").size()));
        info.addProperty("rtfNum", String.valueOf(ofStation(s(d, "stationId"), "RTF").size()));
        return info;
    }

    private static JsonArray packs(JsonObject bcu) {
        JsonArray packs = new JsonArray();
        for (JsonElement bmu : bcu.getAsJsonArray("bmus")) {
            JsonArray cells = new JsonArray();
            double max = -1e9, min = 1e9;
            for (JsonElement v : bmu.getAsJsonArray()) {
                JsonObject cell = new JsonObject();
                cell.addProperty("vol", v.getAsString());
                cells.add(cell);
                max = Math.max(max, v.getAsDouble());
                min = Math.min(min, v.getAsDouble());
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("maxVol", String.format(Locale.ROOT, "%.3f", max));
            pack.addProperty("minVol", String.format(Locale.ROOT, "%.3f", min));
            pack.add("cellList", cells);
            packs.add(pack);
        }
        return packs;
    }

    /** One chart series for a day: the seed's peak for this chart type times the hourly profile; empty for a type without data. */
    private JsonArray chart(Backend.Call c, JsonObject d) {
        LocalDate day;
        try {
            day = LocalDate.parse(c.str("date"));
        } catch (DateTimeParseException e) {
            throw refused("Bad date: " + c.str("date"));
        }
        if (c.str("type").isEmpty()) throw refused("Please choose a parameter");
        JsonArray points = new JsonArray();
        double peak = peak(d, c.str("type"));
        JsonArray profile = state.getAsJsonArray("chartProfile");
        int hours = hours(day);
        for (int h = 0; h < hours; h++) {
            JsonObject p = new JsonObject();
            p.addProperty("dateTime", String.format(Locale.ROOT, "%s %02d:00:00", day, h));
            p.addProperty("value", String.format(Locale.ROOT, "%.2f", peak * profile.get(h).getAsDouble() * dayFactor(day)));
            points.add(p);
        }
        return points;
    }

    /** The seed's peak for a chart type, else the one that the parameter's name and the device's rated power give. */
    private static double peak(JsonObject d, String type) {
        JsonObject charts = d.getAsJsonObject("charts");
        if (charts != null && charts.has(type)) return charts.get(type).getAsDouble();
        double kw = s(d, "ratedPower").isEmpty() ? 50 : Double.parseDouble(s(d, "ratedPower")) / 1000;
        String t = type.toLowerCase(Locale.ROOT);
        if (t.contains("vol")) return 400;
        if (t.contains("cur")) return kw * 1.5;
        if (t.contains("temp")) return 35;
        if (t.contains("soc") || t.contains("soh")) return 100;
        return kw * 0.8;
    }

    // ---- faults ----

    private void routeFaults() {
        on("/fault/getDeviceType", c -> {
            backend.station(c, c.str("stationId"));
            Set<String> types = new LinkedHashSet<>();
            for (JsonObject f : faults(c.str("stationId"))) types.add(listType(find(s(f, "deviceSn"))));
            JsonArray out = new JsonArray();
            types.forEach(out::add);
            return out;
        });
        on("/fault/getDeviceFaultList", c -> {
            backend.station(c, c.str("stationId"));
            String keyWord = c.str("keyWord").toLowerCase(), from = c.str("startDate").replace('/', '-'), to = c.str("endDate").replace('/', '-');
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : faults(c.str("stationId"))) {
                JsonObject d = find(s(f, "deviceSn"));
                String day = s(f, "faultTime").substring(0, 10);
                if (!c.str("type").isEmpty() && !c.str("type").equals(listType(d))) continue;
                if (!(s(d, "deviceName") + " " + s(d, "sn") + " " + s(f, "faultDescription")).toLowerCase().contains(keyWord)) continue;
                if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
                if (c.str("endMark").equals("0") && !s(f, "recoveryTime").isEmpty()) continue;
                if (!c.str("faultType").isEmpty() && !c.str("faultType").equals(s(f, "faultType"))) continue;
                JsonObject item = f.deepCopy();
                item.addProperty("deviceName", s(d, "deviceName"));
                item.addProperty("type", listType(d));
                hits.add(item);
            }
            hits.sort((a, b) -> s(b, "faultTime").compareTo(s(a, "faultTime")));
            int pageNo = Math.max(1, num(c.str("pageNo"), 1)), pageSize = Math.max(1, num(c.str("pageSize"), 10));
            JsonArray datas = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) datas.add(hits.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("pageNo", pageNo);
            page.addProperty("pageSize", pageSize);
            page.addProperty("total", hits.size());
            page.add("datas", datas);
            return page;
        });
    }

    private List<JsonObject> faults(String stationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("faults")) {
            JsonObject d = find(s(e.getAsJsonObject(), "deviceSn"));
            if (d != null && s(d, "stationId").equals(stationId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ---- parameters ----

    private void routeParameters() {
        String[] kinds = {"pcs", "PCS", "pbd", "PBD", "bcu", "BCU", "hps/big", "HPS", "hps/small", "HPS_SMALL"};
        for (int i = 0; i < kinds.length; i += 2) {
            String category = kinds[i + 1], prefix = "/device/" + kinds[i] + "/info/";
            on(prefix + "getParameter", c -> {
                JsonObject d = device(c, "deviceSn", category), params = d.getAsJsonObject("params");
                JsonObject bean = new JsonObject();
                for (String g : PARAM_GROUPS) if (params.has(g)) bean.add(g, params.get(g));
                bean.addProperty("lastUpdateTime", s(d, "paramsUpdateTime").isEmpty() ? s(d, "updateTime") : s(d, "paramsUpdateTime"));
                bean.addProperty("isFromRead", d.has("readPending"));
                d.remove("readPending");
                return bean;
            });
            on(prefix + "setParameter", c -> {
                JsonObject d = device(c, "deviceSn", category);
                String key = c.str("key"), value = c.str("value");
                if (value.isBlank()) throw refused("Please enter a value");
                boolean known = false;
                for (Map.Entry<String, JsonElement> g : d.getAsJsonObject("params").entrySet()) {
                    JsonObject group = g.getValue().getAsJsonObject();
                    if (!group.has(key) || key.equals("lastUpdateTime")) continue;
                    group.addProperty(key, value);
                    group.addProperty("lastUpdateTime", now());
                    known = true;
                }
                if (!known) throw refused("Unknown parameter: " + key);
                d.addProperty("paramsUpdateTime", now());
                return new Backend.Ok("Setting saved", value);
            });
        }
        String[] refresh = {"pcs/info/refreshPcsParameter", "PCS", "pbd/info/refreshPbdParameter", "PBD",
                "hps/big/info/refreshBigHpsParameter", "HPS", "hps/small/info/refreshSmallHpsParameter", "HPS_SMALL"};
        for (int i = 0; i < refresh.length; i += 2) {
            String category = refresh[i + 1];
            on("/device/" + refresh[i], c -> {
                JsonObject d = device(c, "deviceSn", category);
                JsonObject group = d.getAsJsonObject("params").getAsJsonObject(c.str("paramType"));
                if (group == null) throw refused("This device has no " + c.str("paramType") + " parameters");
                group.addProperty("lastUpdateTime", now());
                d.addProperty("readPending", true);
                return "Parameters read from the device";
            });
        }
        on("/device/rtf/info/getRectifierCabinetDeviceSettings", c -> blockBean(device(c, "deviceSn", "RTF"), "rtfParams"));
        on("/device/mbms/info/getCoolingSetting", c -> blockBean(device(c, "deviceSn", "BMS"), "coolingParams"));
        on("/device/rtf/info/setRectifierCabinetSetting", c -> setBlock(c, device(c, "deviceSn", "RTF"), "rtfParams"));
        on("/device/mbms/info/setCoolingSetting", c -> setBlock(c, device(c, "deviceSn", "BMS"), "coolingParams"));
        on("/device/rtf/info/refreshParameter", c -> {
            JsonObject d = device(c, "deviceSn", "RTF");
            JsonObject block = d.getAsJsonObject("rtfParams");
            if (block == null) throw refused(s(d, "sn") + " has no settings to read");
            block.addProperty("lastUpdateTime", now());
            d.addProperty("readPending", true);
            return "Parameters read from the device";
        });
    }

    private static JsonObject blockBean(JsonObject d, String block) {
        if (!d.has(block)) throw refused(s(d, "sn") + " has no such settings");
        JsonObject bean = pick(d, "dataLogSn", "deviceType", "systemNo");
        bean.addProperty("deviceSn", s(d, "sn"));
        bean.addProperty("lastUpdateTime", s(d, "updateTime"));
        bean.addProperty("lastUpdateSystemTime", s(d, "updateTime"));
        overlay(bean, d.getAsJsonObject(block));
        bean.addProperty("isFromRead", d.has("readPending"));
        d.remove("readPending");
        return bean;
    }

    private static Object setBlock(Backend.Call c, JsonObject d, String block) {
        String key = c.str("key"), value = c.str("value");
        // The parallel address (systemNo) that the getter serves is the device's own field.
        JsonObject settings = d.getAsJsonObject(block), target = key.equals("systemNo") ? d : settings;
        if (settings == null || !target.has(key) || key.equals("lastUpdateTime")) throw refused("Unknown setting: " + key);
        if (value.isBlank()) throw refused("Please enter a value");
        target.addProperty(key, value);
        settings.addProperty("lastUpdateTime", now());
        return new Backend.Ok("Setting saved", value);
    }

    // ---- time slots and seasons ----

    private void routeSchedules() {
        for (String prefix : new String[] {"/device/pcs/info/", "/device/hps/big/info/", "/device/hps/small/info/"})
            on(prefix + "getTimeSlotSetting", c -> block(c, "timeSlot"));
        on("/device/hps/small/info/getMultiStageChargeSetting", c -> block(c, "timeSlot"));
        on("/device/hps/small/info/setTimeSlotSetting", c -> setEach(c, "timeSlot", SMALL_SLOT,
                m -> new String[] {m.group(1) + "PeriodTime" + m.group(2), m.group(3)}, "-", "\\d{2}:\\d{2}"));
        on("/device/hps/small/info/setMultiStageTimeSlot", c -> setEach(c, "timeSlot", MULTI_STAGE,
                m -> new String[] {"multiChargeDisChargeModeTime" + m.group(1), m.group(2)}, "-", "\\d{2}:\\d{2}"));
        String[] stages = {"setSoc", "batSocSet", "setCellVoltage", "batCellVoltSet", "setDischargingPower", "batDischargePower"};
        for (int i = 0; i < stages.length; i += 2) {
            Pattern key = Pattern.compile(stages[i + 1] + "[1-5]");
            on("/device/hps/small/info/" + stages[i], c -> setEach(c, "timeSlot", key, m -> new String[] {m.group(), null}, null, NUMBER));
        }
        for (String prefix : new String[] {"/device/pcs/info/", "/device/hps/big/info/"}) {
            on(prefix + "setTimeSlot", c -> setEach(c, "timeSlot", SLOT,
                    m -> new String[] {Map.of("on", "peak", "mid", "regular", "off", "valley").get(m.group(1)) + "PeriodTime" + m.group(3), m.group(2)},
                    "-", "\\d{2}:\\d{2}"));
            on(prefix + "setTimeSlotPower", c -> setEach(c, "timeSlot", POWER,
                    m -> new String[] {m.group(1) + "PeakPowerSet" + m.group(2), null}, null, NUMBER));
            on(prefix + "getOffPeakSeason", c -> block(c, "seasonDays"));
            on(prefix + "setOffPeakSeasonSetting", c -> setEach(c, "seasonDays", SEASON_DAY,
                    m -> new String[] {m.group(1) + "Time" + m.group(3), m.group(2)}, "~", "\\d{2}/\\d{2}"));
            on(prefix + "getOffSeason", c -> block(c, "seasons"));
            on(prefix + "getPeakSeason", c -> block(c, "seasons"));
            for (String season : new String[] {"Peak", "Off"})
                for (int i = 0; i < DAYS.length; i += 2) {
                    String day = DAYS[i], field = season.toLowerCase() + "Season" + DAYS[i + 1];
                    String setter = "set" + season + "Season" + (day.equals("workingDay") ? "WorkingDay" : DAYS[i + 1]);
                    on(prefix + setter, c -> setEach(c, "seasons." + day, SLOT,
                            m -> new String[] {field + Character.toUpperCase(m.group(1).charAt(0)) + m.group(1).substring(1) + "Peak" + m.group(3), m.group(2)},
                            "-", "\\d{2}:\\d{2}"));
                }
        }
    }

    /** A device's schedule block ("timeSlot", "seasonDays", "seasons"). */
    private JsonObject block(Backend.Call c, String name) {
        JsonObject d = device(c, "deviceSn");
        if (!d.has(name)) throw refused(s(d, "sn") + " has no such schedule");
        return d.getAsJsonObject(name);
    }

    /**
     * Writes each request key that matches the pattern into the block. The key gives {field, "Start"|"End"|null}: with a
     * half, the value replaces that half of "start<sep>end"; without, it replaces the whole value.
     */
    private Object setEach(Backend.Call c, String path, Pattern pattern, Function<Matcher, String[]> target,
            String sep, String valueFormat) {
        String[] parts = path.split("\\.");
        JsonObject block = block(c, parts[0]);
        if (parts.length > 1) block = block.getAsJsonObject(parts[1]);
        int written = 0;
        for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
            if (e.getKey().equals("deviceSn")) continue;
            Matcher m = pattern.matcher(e.getKey());
            if (!m.matches()) throw refused("Unknown setting: " + e.getKey());
            String value = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            if (!value.matches(valueFormat)) throw refused("Bad value for " + e.getKey() + ": " + value);
            String[] t = target.apply(m);
            if (t[1] != null) {
                String[] halves = s(block, t[0]).split(Pattern.quote(sep), 2);
                value = t[1].equals("Start") ? value + sep + (halves.length > 1 ? halves[1] : value) : halves[0] + sep + value;
            }
            block.addProperty(t[0], value);
            written++;
        }
        if (written == 0) throw refused("Nothing to set");
        if (block.has("lastUpdateTime")) block.addProperty("lastUpdateTime", now());
        return new Backend.Ok("Setting saved", null);
    }

    // ---- lookups ----

    private void on(String path, Function<Backend.Call, Object> route) {
        backend.on(V1 + path, route);
    }

    JsonObject find(String sn) {
        for (JsonElement e : state.getAsJsonArray("devices")) if (s(e.getAsJsonObject(), "sn").equalsIgnoreCase(sn)) return e.getAsJsonObject();
        return null;
    }

    /** The device named by the request key, in a station the caller may see, of one of the given categories (any when none given). */
    private JsonObject device(Backend.Call c, String key, String... categories) {
        JsonObject d = find(c.str(key));
        if (d == null || !c.user.getAsJsonObject("stations").has(s(d, "stationId"))) throw refused("No such device: " + c.str(key));
        if (categories.length > 0 && !Arrays.asList(categories).contains(s(d, "category")))
            throw refused(s(d, "sn") + " is a " + s(d, "category").trim() + ", not a " + String.join("/", categories).trim());
        return d;
    }

    List<JsonObject> ofStation(String stationId, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (s(d, "stationId").equals(stationId) && (category == null || s(d, "category").equals(category))) out.add(d);
        }
        return out;
    }

    /** The app's list a device shows in: a small HPS among the HPS, a BCU among the BMS. */
    private static String listType(JsonObject d) {
        String category = s(d, "category");
        return category.equals("HPS_SMALL") ? "HPS" : category.equals("BCU") ? "BMS" : category;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String format(long epochMillis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault()).format(TIME);
    }
}
