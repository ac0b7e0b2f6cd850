// Stand-in backend (see Backend): registration (预约挂号) and extra numbers (加号).
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class BookingServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-booking.json");
        // Schedules are seeded as days from today; each gets its numbers, all free.
        for (JsonNode row : b.table("bookSchemes")) {
            ObjectNode scheme = (ObjectNode) row;
            LocalDate day = LocalDate.now().plusDays(scheme.path("daysAhead").asInt());
            scheme.put("schemeDate", day.toString()).put("weekNo", day.getDayOfWeek().getValue());
            LocalTime start = "am".equals(scheme.path("schemeAmpm").asText()) ? LocalTime.of(8, 0) : LocalTime.of(13, 30);
            for (int n = 1; n <= scheme.path("numCount").asInt(); n++)
                b.table("bookNums").addObject()
                        .put("bookNumId", scheme.path("bookSchemeId").asInt() * 10 + n)
                        .put("bookSchemeId", scheme.path("bookSchemeId").asInt())
                        .put("numNo", n)
                        .put("numTime", day + " " + start.plusMinutes(30L * (n - 1)) + ":00")
                        .put("numState", "0");
        }

        b.services.put("nethos.book.hos.area.list", r -> list(b.table("bookHospitals")));
        // Departments of a hospital, in their groups (内科, 外科 …).
        b.services.put("nethos.book.dept.list.scheme.state", r -> {
            Map<String, ObjectNode> groups = new LinkedHashMap<>();
            for (JsonNode dept : b.table("bookDepts")) {
                if (!dept.path("bookHosId").asText().equals(r.text("bookHosId")))
                    continue;
                ObjectNode group = groups.computeIfAbsent(dept.path("deptCode").asText(), code -> {
                    ObjectNode g = JSON.createObjectNode();
                    g.put("deptCode", code).put("deptName", dept.path("groupName").asText());
                    g.putArray("deptList");
                    return g;
                });
                ObjectNode item = ((ObjectNode) dept).deepCopy();
                item.put("hasScheme", !schemes(b, dept.path("bookDeptId").asText(), null, null, "0").isEmpty());
                ((ArrayNode) group.get("deptList")).add(item);
            }
            ArrayNode list = JSON.createArrayNode();
            list.addAll(groups.values());
            return list(list);
        });
        // The doctors of a department (all days, or one day), department numbers (普通号) first.
        b.services.put("nethos.book.doc.list.scheme.list", r -> {
            String deptId = r.text("bookDeptId"), date = r.text("date");
            ArrayNode list = JSON.createArrayNode();
            ArrayNode deptSchemes = schemes(b, deptId, "", date, "0");
            if (!deptSchemes.isEmpty())
                list.add(docVo(b, deptOnly(b, deptId), deptSchemes, date));
            for (JsonNode doc : b.table("bookDocs")) {
                if (!doc.path("bookDeptId").asText().equals(deptId))
                    continue;
                ArrayNode docSchemes = schemes(b, deptId, doc.path("bookDocId").asText(), date, "0");
                if (date == null || !docSchemes.isEmpty())
                    list.add(docVo(b, (ObjectNode) doc, docSchemes, date));
            }
            return list(list);
        });
        // One doctor's schedule; schemeType "1" gives his extra-number (加号) schedule.
        b.services.put("nethos.book.doc.scheme.list", r -> {
            ObjectNode doc = find(b.table("bookDocs"), "bookDocId", r.text("bookDocId"));
            if (doc == null)
                return fail("404", "未找到该医生");
            String type = r.text("schemeType") == null ? "0" : r.text("schemeType");
            return ok(docVo(b, doc, schemes(b, null, doc.path("bookDocId").asText(), null, type), null));
        });
        // A department's own numbers (普通号).
        b.services.put("nethos.book.doc.normal.scheme.list", r -> {
            String deptId = r.text("bookDeptId");
            if (find(b.table("bookDepts"), "bookDeptId", deptId) == null)
                return fail("404", "未找到该科室");
            return ok(docVo(b, deptOnly(b, deptId), schemes(b, deptId, "", r.text("date"), "0"), r.text("date")));
        });
        // The free numbers of one schedule.
        b.services.put("nethos.book.num.list", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode num : b.table("bookNums"))
                if (num.path("bookSchemeId").asText().equals(r.text("bookSchemeId")) && "0".equals(num.path("numState").asText()))
                    list.add(num);
            return list(list);
        });
        // 预约: the doctor books a number for a patient; a number already taken is refused.
        b.signedIn("nethos.book.order.register.doc", r -> {
            if (r.text("patId") == null || r.text("patientName") == null)
                return fail("400", "请选择就诊人");
            return book(b, r, "2");
        });
        // 加号: the same for one of the patient's common patients, on the doctor's extra numbers.
        b.signedIn("nethos.book.order.appointment", r -> {
            ObjectNode pat = find(b.table("compatPats"), "compatId", r.text("compatId"));
            if (pat == null || !pat.path("patId").asText().equals(r.text("patId")))
                return fail("400", "就诊人异常");
            return book(b, r, "1");
        });

        // 加号 checks: a common patient is bound when he has a visit card, real-named when authenticated.
        b.services.put("nethos.book.check.appointment.bind", r -> {
            ObjectNode pat = compat(b, r);
            return ok(pat != null && !pat.path("patientId").asText("").isEmpty());
        });
        b.services.put("nethos.pat.check.realname", r -> {
            ObjectNode pat = compat(b, r);
            return ok(pat != null && "FINISH".equals(pat.path("realNameAuth").asText()));
        });
        b.services.put("nethos.pat.compat.info", r -> {
            ObjectNode pat = find(b.table("compatPats"), "compatId", r.text("compatId"));
            return pat == null ? fail("404", "未找到该就诊人") : ok(pat);
        });
        // The hospitals where the doctor takes extra numbers.
        b.services.put("nethos.sys.sysbookdoc.list", r ->
                list(ReportServices.rows(b.table("sysBookDocs"), "docId", r.text("docId"))));
        // 加号 form: the doctor's own note of an extra number for a patient.
        b.signedIn("smarthos.appiontment.doc.add", r -> {
            if (r.text("patId") == null || r.text("arrangeTime") == null || r.text("arrangeAmpm") == null
                    || r.text("arrangeAmpm").isEmpty())
                return fail("400", "加号信息不完整");
            ObjectNode plus = b.table("plusAppointments").addObject();
            plus.put("appointmentId", UUID.randomUUID().toString()).put("docId", r.doc.path("docId").asText())
                    .put("patId", r.text("patId"))
                    .put("arrangeTime", java.time.Instant.ofEpochMilli(r.body.path("arrangeTime").asLong())
                            .atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString())
                    .put("arrangeAmpm", r.text("arrangeAmpm")).put("hosName", r.text("hosName"))
                    .put("deptName", r.text("deptName")).put("remark", r.text("remark"));
            return ok(null);
        });
    }

    /** The schedules of a department and/or a doctor ("" for the department's own), on a day or all days. */
    private static ArrayNode schemes(Backend b, String deptId, String docId, String date, String type) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode row : b.table("bookSchemes")) {
            ObjectNode scheme = (ObjectNode) row;
            if ((deptId == null || scheme.path("bookDeptId").asText().equals(deptId))
                    && (docId == null || scheme.path("bookDocId").asText("").equals(docId))
                    && (date == null || scheme.path("schemeDate").asText().equals(date))
                    && scheme.path("schemeType").asText().equals(type)) {
                int free = 0;
                for (JsonNode num : b.table("bookNums"))
                    if (num.path("bookSchemeId").asInt() == scheme.path("bookSchemeId").asInt() && "0".equals(num.path("numState").asText()))
                        free++;
                ObjectNode dept = find(b.table("bookDepts"), "bookDeptId", scheme.path("bookDeptId").asText());
                ObjectNode doc = find(b.table("bookDocs"), "bookDocId", scheme.path("bookDocId").asText(null));
                scheme.put("numUnlock", free).put("numWait", free).put("schemeStats", free > 0 ? 4 : 2)
                        .put("deptName", dept.path("deptName").asText())
                        .put("docName", doc == null ? "普通号" : doc.path("docName").asText());
                list.add(scheme);
            }
        }
        return list;
    }

    /** A doctor (or a department's own numbers) with its schedules grouped by department. */
    private static ObjectNode docVo(Backend b, ObjectNode doc, ArrayNode schemes, String date) {
        ObjectNode vo = doc.deepCopy();
        ObjectNode hos = find(b.table("bookHospitals"), "bookHosId", doc.path("bookHosId").asText());
        ObjectNode dept = find(b.table("bookDepts"), "bookDeptId", doc.path("bookDeptId").asText());
        vo.put("hosName", hos.path("hosName").asText()).put("deptName", dept.path("deptName").asText());
        Map<String, ObjectNode> groups = new LinkedHashMap<>();
        boolean free = false;
        for (JsonNode scheme : schemes) {
            free |= scheme.path("numUnlock").asInt() > 0;
            ObjectNode group = groups.computeIfAbsent(scheme.path("bookDeptId").asText(), id -> {
                ObjectNode g = JSON.createObjectNode();
                g.put("bookDeptId", scheme.path("bookDeptId").asInt()).put("deptName", scheme.path("deptName").asText())
                        .put("docName", scheme.path("docName").asText());
                if (date != null)
                    g.put("date", date);
                if (doc.has("bookDocId"))
                    g.put("bookDocId", doc.path("bookDocId").asInt());
                g.putArray("schemeList");
                return g;
            });
            ((ArrayNode) group.get("schemeList")).add(scheme);
        }
        ArrayNode list = vo.putArray("deptSchemeList");
        list.addAll(groups.values());
        vo.put("schemeStatus", schemes.isEmpty() ? "0" : free ? "4" : "2");
        if (!schemes.isEmpty())
            vo.put("schemeDay", schemes.get(0).path("schemeDate").asText());
        return vo;
    }

    /** The entry that stands for a department's own numbers: no doctor id. */
    private static ObjectNode deptOnly(Backend b, String deptId) {
        ObjectNode dept = find(b.table("bookDepts"), "bookDeptId", deptId);
        ObjectNode entry = JSON.createObjectNode();
        entry.put("docName", "普通号").put("bookDeptId", dept.path("bookDeptId").asInt())
                .put("bookHosId", dept.path("bookHosId").asInt());
        return entry;
    }

    private static ObjectNode compat(Backend b, Backend.Request r) {
        ObjectNode pat = find(b.table("compatPats"), "compatId", r.text("compatId"));
        return pat != null && pat.path("patId").asText().equals(r.text("patId")) ? pat : null;
    }

    /** Takes the number for the patient, or refuses it when it is taken. */
    private static ObjectNode book(Backend b, Backend.Request r, String orderType) {
        ObjectNode num = find(b.table("bookNums"), "bookNumId", r.text("bookNumId"));
        if (num == null)
            return fail("404", "号源不存在");
        if (!"0".equals(num.path("numState").asText()))
            return fail("409", "该号源已被预约，请重新选择");
        num.put("numState", "1");
        ObjectNode scheme = find(b.table("bookSchemes"), "bookSchemeId", num.path("bookSchemeId").asText());
        ObjectNode dept = find(b.table("bookDepts"), "bookDeptId", scheme.path("bookDeptId").asText());
        ObjectNode hos = find(b.table("bookHospitals"), "bookHosId", scheme.path("bookHosId").asText());
        ObjectNode pat = find(b.table("compatPats"), "compatId", r.text("compatId"));
        ObjectNode order = b.table("bookOrders").addObject();
        order.put("orderId", UUID.randomUUID().toString()).put("orderType", orderType).put("orderState", "4")
                .put("docId", r.doc.path("docId").asText())
                .put("bookNumId", num.path("bookNumId").asInt()).put("bookNo", num.path("numNo").asInt())
                .put("numTime", num.path("numTime").asText()).put("bookAmpm", scheme.path("schemeAmpm").asText())
                .put("patId", r.text("patId")).put("compatId", r.text("compatId"))
                .put("patientName", pat != null ? pat.path("compatName").asText() : r.text("patientName"))
                .put("patientMobile", pat != null ? pat.path("compatMobile").asText() : r.text("patientMobile"))
                .put("patientCardNo", r.text("patientCardNo"))
                .put("hosName", hos.path("hosName").asText()).put("deptName", dept.path("deptName").asText())
                .put("docName", scheme.path("docName").asText("普通号"));
        return ok(order);
    }
}
