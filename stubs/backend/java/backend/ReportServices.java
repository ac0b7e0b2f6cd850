// Stand-in backend (see Backend): reports and medical records.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class ReportServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-reports.json");
        // Report dates are seeded as days before today, so the time ranges keep their meaning.
        dated(b.table("labReports"), "inspectDate", "billingDate", "collectionDate", "examineDate");
        dated(b.table("examReports"), "checkTime", "sendTime");
        for (JsonNode lab : b.table("emrLabs"))
            ((ObjectNode) lab.path("obj")).put("sheetTime", LocalDate.now().minusDays(lab.path("daysAgo").asInt()) + " 10:00");
        dated(b.table("bodyExams"), "tIJIANRQ", "fAFANGRQ", "zONGJIANRQ", "sHENHERQ");
        dated(b.table("endoscopeReports"), "bGRQ", "dJRQ");

        // 就诊人: the patient's common patients (family members) he has authorised.
        b.services.put("nethos.pat.compat.authorization.list", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode pat : b.table("compatPats"))
                if (pat.path("patId").asText().equals(r.text("patId")) && pat.path("authorized").asBoolean())
                    list.add(pat);
            return list(list);
        });

        // 检验 (lab) and 检查 (examination) reports by ID card and date range.
        b.services.put("nethos.book.inspect.list.doc", r ->
                list(between(b.table("labReports"), "idcard", r.text("idCard"), "inspectDate", r)));
        b.services.put("nethos.book.inspect.examination.doc", r ->
                list(between(b.table("examReports"), "idCard", r.text("idCard"), "checkTime", r)));
        b.services.put("nethos.book.inspect.info.doc", r -> {
            ObjectNode report = find(b.table("labReports"), "recordId", r.text("recordId"));
            if (report == null || !report.path("name").asText().equals(r.text("patName")))
                return fail("404", "未找到该检验报告");
            return list(rows(b.table("labItems"), "recordId", r.text("recordId")));
        });
        // DICOM: access checks the study exists, result hands out the viewer page.
        b.services.put("nethos.book.image.access", r -> {
            ObjectNode study = study(b, r);
            ObjectNode result = JSON.createObjectNode();
            if (study == null)
                result.put("result", "1001").put("msg", "未找到该检查的影像");
            else
                result.put("result", "0000").put("hasImage", true);
            return ok(result);
        });
        b.services.put("nethos.book.image.result", r -> {
            ObjectNode study = study(b, r);
            ObjectNode result = JSON.createObjectNode();
            if (study == null)
                return ok(result.put("result", "1001").put("msg", "未找到该检查的影像"));
            StringBuilder series = new StringBuilder();
            for (JsonNode s : study.path("series"))
                series.append("<li>").append(s.asText()).append("</li>");
            return ok(result.put("result", "0000").put("hasImage", true).put("mdUrl",
                    page(b, study, "dicom.html", study.path("title").asText(), "<ul>" + series + "</ul>")));
        });

        // 电子病历: visits, their labs and their records.
        b.services.put("nethos.book.emr.patient", r ->
                list(rows(b.table("emrVisits"), "idCardNo", r.text("idCard"))));
        b.services.put("nethos.book.emr.inspect", r ->
                list(rows(b.table("emrLabs"), "accessPatId", r.text("acceId"))));
        b.services.put("nethos.book.inspect.outpatient.all", r ->
                list(labsBetween(b, r, "outpatient")));
        b.services.put("nethos.book.emr.inspect.all", r ->
                list(labsBetween(b, r, null)));
        for (String[] kind : new String[][]{{"nethos.book.emr.adminssion", "admission"},
                {"nethos.book.disease.process", "process"}, {"nethos.book.emr.surgery", "surgery"},
                {"nethos.book.disease.record", "record"}})
            b.services.put(kind[0], r -> {
                ArrayNode list = JSON.createArrayNode();
                for (JsonNode rec : rows(b.table("emrRecords"), "accessPatId", r.text("acceId")))
                    if (rec.path("kind").asText().equals(kind[1]))
                        list.add(rec);
                return list(list);
            });

        // PACS: the report list of one stay; each report is a web page.
        b.services.put("zheer.yygh.ApiPacsService.pascList", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode row : rows(b.table("pacsReports"), "inpatientno", r.text("inpatientno"))) {
                ObjectNode report = (ObjectNode) row;
                if (!report.has("reporturl"))
                    report.put("reporturl", page(b, report, "pacs.html", report.path("examineitem").asText(),
                            "<p>检查所见：" + report.path("imagesight").asText() + "</p><p>诊断意见："
                                    + report.path("imagediagnosis").asText() + "</p>"));
                list.add(report);
            }
            ObjectNode reply = ok(null);
            reply.set("vZestList", list);
            return reply;
        });

        // 体检: exams of a common patient (or of the patient) in a date range, and one exam's items.
        b.services.put("zheer.yygh.ApiJyjcService.docExamList", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode exam : ofPatient(b.table("bodyExams"), r))
                if (inRange(exam.path("fAFANGRQ").asText(), r.text("STARTDATE"), r.text("ENDDATE")))
                    list.add(exam);
            return list(list);
        });
        b.services.put("zheer.yygh.ApiJyjcService.ExamListDetails", r -> {
            ObjectNode exam = find(b.table("bodyExams"), "tIJIANBM", r.text("TIJIANBM"));
            ObjectNode detail = find(b.table("bodyExamDetails"), "tIJIANBM", r.text("TIJIANBM"));
            if (exam == null || detail == null || !exam.path("bAH").asText().equals(r.text("BAH")))
                return fail("404", "未找到该体检报告");
            ObjectNode reply = ok(null);
            reply.set("examinationDetailsTest", detail.path("examinationDetailsTest"));
            reply.set("examinationDetailsExamination", detail.path("examinationDetailsExamination"));
            return reply;
        });

        // 内镜: published reports of a common patient, and the biopsy of one.
        b.services.put("zheer.yygh.ApiJyjcService.docCheckList", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode report : ofPatient(b.table("endoscopeReports"), r))
                if (r.text("BGZT") == null || r.text("BGZT").equals(report.path("bGZT").asText()))
                    list.add(report);
            return list(list);
        });
        b.services.put("zheer.yygh.ApiJyjcService.aliveCheckList", r -> {
            ObjectNode biopsy = find(b.table("biopsies"), "dJH", r.text("DJH"));
            ObjectNode reply = ok(null);
            reply.put("hjStr", biopsy == null ? "" : biopsy.path("hjStr").asText());
            return reply;
        });
    }


    static ArrayNode rows(ArrayNode table, String field, String value) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode row : table)
            if (value != null && value.equals(row.path(field).asText(null)))
                list.add(row);
        return list;
    }

    /** The rows of one person whose date lies in the request's startDate..endDate, newest first. */
    private static ArrayNode between(ArrayNode table, String field, String value, String dateField, Backend.Request r) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode row : table)
            if (value != null && value.equals(row.path(field).asText(null))
                    && inRange(row.path(dateField).asText(), r.text("startDate"), r.text("endDate")))
                list.add(row);
        return list;
    }

    private static ArrayNode labsBetween(Backend b, Backend.Request r, String kind) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode lab : rows(b.table("emrLabs"), "idCard", r.text("idCard")))
            if ((kind == null || kind.equals(lab.path("kind").asText()))
                    && inRange(lab.path("obj").path("sheetTime").asText(), r.text("startDate"), r.text("endDate")))
                list.add(lab);
        return list;
    }

    /** compatId picks the common patient; without it, patId picks the patient's own rows. */
    private static ArrayNode ofPatient(ArrayNode table, Backend.Request r) {
        String compatId = r.text("compatId");
        return compatId != null && !compatId.isEmpty() ? rows(table, "compatId", compatId)
                : rows(table, "patId", r.text("patId"));
    }

    /** Dates compare by their day part; an empty bound is open. */
    static boolean inRange(String date, String start, String end) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (start == null || start.isEmpty() || day.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    private static void dated(ArrayNode table, String... fields) {
        for (JsonNode row : table) {
            String day = LocalDate.now().minusDays(row.path("daysAgo").asInt()).toString();
            for (String field : fields)
                ((ObjectNode) row).put(field, day + " 10:00:00");
        }
    }

    private static ObjectNode study(Backend b, Backend.Request r) {
        ObjectNode study = find(b.table("dicomStudies"), "accessionNumber", r.text("accessionNumber"));
        return study != null && study.path("mediId").asText().equals(r.text("mediId")) ? study : null;
    }

    /** A report's web page, kept once and served at the URL returned. */
    private static String page(Backend b, ObjectNode row, String name, String title, String body) {
        if (!row.has("pageUrl")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                    + title + "</h2>" + body + "</body></html>";
            row.put("pageUrl", b.keepFile(name, html.getBytes(StandardCharsets.UTF_8)));
        }
        return row.path("pageUrl").asText();
    }
}
