package reportserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the report service the app reaches through ApiService (Service1.svc): POST Login
 * as a form, GET GetMenu and POST GetReport as JSON, plus the menu icons, all computed from data.json.
 * Listens on 127.0.0.1 only.
 */
public class ReportServer {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final JsonObject data;
    private final HttpServer server;

    public ReportServer(int port) {
        try (Reader reader = new InputStreamReader(
                ReportServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/Service1.svc/", this::handle);
    }

    public static void main(String[] args) {
        ReportServer server = new ReportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        server.start();
        System.out.println(server.getEndpoint());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getEndpoint() {
        return "http://127.0.0.1:" + getPort() + "/Service1.svc/";
    }

    public void expireSessions() {
        sessions.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        if (path.contains("/icons/")) {
            sendIcon(exchange, call);
            return;
        }
        JsonObject response;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            switch (call) {
                case "Login":
                    Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    response = login(form.get("userName"), form.get("password"));
                    break;
                case "GetMenu":
                    JsonObject user = session(query.get("key"));
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    response = user == null ? respond(null, -3, "Session expired")
                            : respond(menus(user.getAsJsonArray("menu"), "http://"
                            + (host != null ? host : "127.0.0.1:" + getPort()) + "/Service1.svc/icons/"), 1, "");
                    break;
                case "GetReport":
                    response = report(gson.fromJson(new String(
                            exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown call " + call);
            }
        } catch (RuntimeException e) {
            response = respond(null, -2, e.getMessage());
        }
        byte[] bytes = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, bytes);
    }

    private void sendIcon(HttpExchange exchange, String name) throws IOException {
        InputStream in = name.matches("[\\w-]+\\.png") ? ReportServer.class.getResourceAsStream(name) : null;
        if (in == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try (InputStream icon = in) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, icon.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        return query;
    }

    private static JsonObject respond(JsonElement data, int id, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        status.addProperty("isSucceed", id == 1);
        status.addProperty("Message", message);
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("status", status);
        return response;
    }

    private JsonObject login(String userName, String password) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (str(user, "userName").equals(userName) && str(user, "password").equals(password)) {
                String key = UUID.randomUUID().toString();
                sessions.put(key, user);
                JsonObject login = data.getAsJsonObject("formats").deepCopy();
                login.addProperty("key", key);
                return respond(login, 1, "");
            }
        }
        return respond(null, -1, "Wrong user name or password");
    }

    private JsonObject session(String key) {
        return key == null ? null : sessions.get(key);
    }

    private JsonArray menus(JsonArray source, String iconBase) {
        JsonArray menus = new JsonArray();
        for (JsonElement element : source) {
            JsonObject item = element.getAsJsonObject();
            JsonObject menu = new JsonObject();
            menu.addProperty("name", str(item, "name"));
            menu.addProperty("iconUrl", iconBase + str(item, "iconUrl"));
            if (item.has("report")) {
                JsonObject definition = definition(item.get("report").getAsInt());
                menu.add("report", subReport(definition, 0, definition.getAsJsonArray("paramList")));
            }
            if (item.has("subMenu"))
                menu.add("subMenu", menus(item.getAsJsonArray("subMenu"), iconBase));
            menus.add(menu);
        }
        return menus;
    }

    private static JsonObject subReport(JsonObject definition, int subReportType, JsonArray params) {
        JsonObject subReport = new JsonObject();
        subReport.add("id", definition.get("id"));
        subReport.add("type", definition.get("type"));
        subReport.addProperty("subReportType", subReportType);
        subReport.add("name", definition.get("name"));
        subReport.add("paramList", params.deepCopy());
        return subReport;
    }

    private JsonObject definition(int id) {
        for (JsonElement element : data.getAsJsonArray("reports"))
            if (element.getAsJsonObject().get("id").getAsInt() == id)
                return element.getAsJsonObject();
        throw new IllegalArgumentException("Unknown report " + id);
    }

    /**
     * Runs a report definition over the sales rows: filter by the params, group, aggregate
     * (count, sum, min, max), sort, limit to a number param, then format the cells.
     */
    @SuppressWarnings("unchecked")
    private JsonObject report(JsonObject request) {
        if (session(request == null ? null : str(request, "key")) == null)
            return respond(null, -3, "Session expired");
        JsonObject definition = definition(request.get("queryId").getAsInt());

        // The definition's params give types and default values; the request's non-empty values win.
        Map<String, String> values = new HashMap<>();
        Map<String, Integer> types = new HashMap<>();
        for (JsonElement element : definition.getAsJsonArray("paramList")) {
            JsonObject param = element.getAsJsonObject();
            types.put(str(param, "name"), param.get("type").getAsInt());
            values.put(str(param, "name"), str(param, "value"));
        }
        for (JsonElement element : array(request, "paramList")) {
            String value = str(element.getAsJsonObject(), "value");
            if (value != null && !value.trim().isEmpty())
                values.put(str(element.getAsJsonObject(), "name"), value.trim());
        }

        // An empty param value leaves its filter out.
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        String groupBy = str(definition, "groupBy");
        for (JsonElement element : data.getAsJsonArray("sales")) {
            JsonObject row = element.getAsJsonObject();
            boolean keep = true;
            for (JsonElement f : array(definition, "filter")) {
                JsonObject filter = f.getAsJsonObject();
                String name = str(filter, "param"), value = values.get(name), op = str(filter, "op");
                if (value == null || value.isEmpty()) continue;
                int c = key(types.get(name), str(row, str(filter, "field"))).compareTo(key(types.get(name), value));
                keep &= op.equals("=") ? c == 0 : op.equals(">=") ? c >= 0 : c <= 0;
            }
            if (keep)
                groups.computeIfAbsent(str(row, groupBy != null ? groupBy : "id"), k -> new ArrayList<>()).add(row);
        }

        JsonArray headers = definition.getAsJsonArray("header");
        List<String[]> lines = new ArrayList<>();
        for (List<JsonObject> group : groups.values()) {
            String[] line = new String[headers.size()];
            for (int i = 0; i < line.length; i++) {
                JsonObject header = headers.get(i).getAsJsonObject();
                String field = str(header, "field"), agg = str(header, "agg");
                if ("count".equals(agg)) line[i] = String.valueOf(group.size());
                else if ("sum".equals(agg)) {
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonObject row : group) sum = sum.add(row.get(field).getAsBigDecimal());
                    line[i] = sum.toPlainString();
                } else for (JsonObject row : group) {
                    String value = str(row, field);
                    if (line[i] == null || agg != null && key(type(header), value)
                            .compareTo(key(type(header), line[i])) * ("min".equals(agg) ? -1 : 1) > 0)
                        line[i] = value;
                }
            }
            lines.add(line);
        }

        String orderBy = str(definition, "orderBy"), limit = str(definition, "limit");
        if (orderBy != null) {
            int column = 0;
            while (!str(headers.get(column).getAsJsonObject(), "value").equals(orderBy)) column++;
            int col = column, type = type(headers.get(col).getAsJsonObject());
            int sign = definition.has("desc") && definition.get("desc").getAsBoolean() ? -1 : 1;
            lines.sort((a, b) -> sign * key(type, a[col]).compareTo(key(type, b[col])));
        }
        if (limit != null && values.get(limit) != null && !values.get(limit).isEmpty()) {
            int n = ((BigDecimal) key(1, values.get(limit))).intValue();
            lines = lines.subList(0, Math.max(0, Math.min(n, lines.size())));
        }

        DecimalFormat price = new DecimalFormat(format("priceFormat"), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        JsonArray header = new JsonArray(), line = new JsonArray(), subReports = new JsonArray();
        for (int i = 0; i < headers.size(); i++) {
            JsonObject source = headers.get(i).getAsJsonObject(), item = new JsonObject();
            item.addProperty("id", i);
            item.addProperty("showColumn", !source.has("showColumn") || source.get("showColumn").getAsBoolean());
            item.add("type", source.get("type"));
            item.add("value", source.get("value"));
            header.add(item);
        }
        for (String[] cells : lines) {
            JsonArray row = new JsonArray();
            for (int i = 0; i < cells.length; i++)
                row.add(type(headers.get(i).getAsJsonObject()) == 3 ? price.format(new BigDecimal(cells[i])) : cells[i]);
            line.add(row);
        }
        for (JsonElement element : array(definition, "subReport")) {
            JsonObject link = element.getAsJsonObject();
            subReports.add(subReport(definition(link.get("id").getAsInt()),
                    link.get("subReportType").getAsInt(), link.getAsJsonArray("paramList")));
        }
        JsonObject report = new JsonObject();
        report.add("header", header);
        report.add("line", line);
        report.add("subReport", subReports);
        return respond(report, 1, "");
    }

    /**
     * A comparable value by the param type codes: 1 and 3 numbers, 4 date, 5 time (minutes of the
     * day, from a time or a date-time), 6 date-time, others text ignoring case.
     */
    @SuppressWarnings("rawtypes")
    private Comparable key(int type, String value) {
        try {
            switch (type) {
                case 1:
                case 3:
                    return new BigDecimal(value);
                case 4:
                    return new SimpleDateFormat(format("dateFormat")).parse(value);
                case 5:
                    Calendar time = Calendar.getInstance();
                    try {
                        time.setTime(new SimpleDateFormat(format("timeFormat")).parse(value));
                    } catch (ParseException e) {
                        time.setTime(new SimpleDateFormat(format("dateTimeFormat")).parse(value));
                    }
                    return time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE);
                case 6:
                    return new SimpleDateFormat(format("dateTimeFormat")).parse(value);
                default:
                    return value.toLowerCase();
            }
        } catch (ParseException | NumberFormatException e) {
            throw new IllegalArgumentException("Invalid value: " + value);
        }
    }

    private static int type(JsonObject header) {
        switch (str(header, "type")) {
            case "number":
                return 1;
            case "decimal":
                return 3;
            case "date":
                return 4;
            case "time":
                return 5;
            default:
                return 0;
        }
    }

    private String format(String name) {
        return str(data.getAsJsonObject("formats").getAsJsonObject(name), "format");
    }

    private static String str(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : new JsonArray();
    }
}
