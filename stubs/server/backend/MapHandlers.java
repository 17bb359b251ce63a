package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * index/mapList of the backend stand-in: the map's markers (areas, business circles, communities with
 * their apartment counts), the apartments of one community page by page, and keyword matches, each
 * over the apartments that pass the request's filters.
 */
public class MapHandlers {
    private static final int PAGE_ROWS = 10;
    /** 附近: distance in metres of type 1..4 (the rows of pop_fujin). */
    private static final int[] NEARBY_METRES = {1000, 2000, 3000, 5000};

    public static Object mapList(Map<String, String> p, Data data) {
        List<Data.Apartment> found = new ArrayList<>();
        for (Data.Apartment a : data.apartments) {
            if (passes(a, p, data)) {
                found.add(a);
            }
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("areaList", areaList(data));
        String markType = p.get("markTypeId");
        if (!isNone(p.get("likeSelect"))) {
            keywordMatches(found, data, content);
        } else if ("1".equals(markType)) {
            content.put("mapSearchList", circles(found, num(p.get("xiamenAreaId")), data));
        } else if ("2".equals(markType)) {
            content.put("mapSearchList", communities(found, num(p.get("xiamenBusinessListId")), data));
        } else if ("3".equals(markType)) {
            houses(found, num(p.get("areaListId")), num(p.get("pageNum")), data, content);
        } else {
            content.put("xiamenInitList", areas(found, data));
        }
        return content;
    }

    /** Every business circle with its area, areas in data order. */
    private static List<Map<String, Object>> areaList(Data data) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Area area : data.areas) {
            for (Data.Circle c : data.circles) {
                if (c.areaId == area.id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("areaName", area.name);
                    row.put("areaId", area.id);
                    row.put("businessName", c.name);
                    row.put("businessListId", c.id);
                    row.put("businessListLatitude", c.lat);
                    row.put("businessListLongitude", c.lng);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Areas with apartments, in data order, each with its communities. */
    private static List<Map<String, Object>> areas(List<Data.Apartment> found, Data data) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Area area : data.areas) {
            List<Map<String, Object>> communities = new ArrayList<>();
            int total = 0;
            for (Data.Community c : data.communities) {
                int n = count(found, c.id);
                if (n > 0 && data.circle(c.circleId).areaId == area.id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("areaLatitude", c.lat);
                    row.put("areaLongitude", c.lng);
                    row.put("areaListName", c.name);
                    row.put("houseNumByArea", n);
                    row.put("areaListId", c.id);
                    row.put("businessListId", c.circleId);
                    communities.add(row);
                    total += n;
                }
            }
            if (total > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("latitude", area.lat);
                row.put("longitude", area.lng);
                row.put("areaName", area.name);
                row.put("houseNumByArea", total);
                row.put("areaId", area.id);
                row.put("mapSearchHouseAreaInfoList", communities);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Business circles with apartments, of one area when areaId is given. */
    private static List<Map<String, Object>> circles(List<Data.Apartment> found, int areaId, Data data) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Circle circle : data.circles) {
            if (areaId > 0 && circle.areaId != areaId) {
                continue;
            }
            int n = 0;
            for (Data.Community c : data.communities) {
                if (c.circleId == circle.id) {
                    n += count(found, c.id);
                }
            }
            if (n > 0) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("businessListLatitude", circle.lat);
                row.put("businessListLongitude", circle.lng);
                row.put("businessListName", circle.name);
                row.put("houseNumByBusinessList", n);
                row.put("businessListId", circle.id);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Communities with apartments, of one business circle when circleId is given. */
    private static List<Map<String, Object>> communities(List<Data.Apartment> found, int circleId, Data data) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Community c : data.communities) {
            int n = count(found, c.id);
            if (n > 0 && (circleId <= 0 || c.circleId == circleId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("latitude", c.lat);
                row.put("longitude", c.lng);
                row.put("areaListName", c.name);
                row.put("houseNumByAreaList", n);
                row.put("areaListId", c.id);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Page pageNum (from 1) of the community's apartments. */
    private static void houses(List<Data.Apartment> found, int communityId, int pageNum, Data data,
                               Map<String, Object> content) {
        List<Data.Apartment> of = new ArrayList<>();
        for (Data.Apartment a : found) {
            if (a.communityId == communityId) {
                of.add(a);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Apartment a : Data.page(of, Math.max(1, pageNum), PAGE_ROWS)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", a.id);
            row.put("title", a.title);
            row.put("roomNum", a.roomNum);
            row.put("hallNum", a.hallNum);
            row.put("berryGG", DetailHandlers.size(a.size));
            row.put("surFaceUrl", a.surfaceUrl);
            row.put("rental", a.rental);
            row.put("areaListName", data.community(a.communityId).name);
            List<Map<String, Object>> specialties = new ArrayList<>();
            for (Data.Named s : data.specialties) {
                if (hasSpecialty(a, s.id)) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("specialtyName", s.name);
                    specialties.add(tag);
                }
            }
            row.put("specialtyList", specialties);
            rows.add(row);
        }
        content.put("mapSearchList", rows);
        content.put("pageCount", Data.pageCount(of.size(), PAGE_ROWS));
    }

    /** The communities (and their circle and area names) that the keyword filter left apartments in. */
    private static void keywordMatches(List<Data.Apartment> found, Data data, Map<String, Object> content) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> circleNames = new ArrayList<>();
        List<Map<String, Object>> communityNames = new ArrayList<>();
        List<String> seenCircles = new ArrayList<>();
        for (Data.Community c : data.communities) {
            int n = count(found, c.id);
            if (n == 0) {
                continue;
            }
            Data.Circle circle = data.circle(c.circleId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("areaName", data.area(circle.areaId).name);
            row.put("businessListName", circle.name);
            row.put("areaListName", c.name);
            row.put("houseNumByArea", n);
            row.put("areaLatitude", c.lat);
            row.put("areaLongitude", c.lng);
            row.put("areaListId", c.id);
            rows.add(row);
            Map<String, Object> name = new LinkedHashMap<>();
            name.put("areaListName", c.name);
            communityNames.add(name);
            if (!seenCircles.contains(circle.name)) {
                seenCircles.add(circle.name);
                Map<String, Object> circleName = new LinkedHashMap<>();
                circleName.put("businessListName", circle.name);
                circleNames.add(circleName);
            }
        }
        content.put("mapSearchHouseAreaInfoList", rows);
        content.put("businessListNameList", circleNames);
        content.put("areaListNameList", communityNames);
    }

    /** Whether the apartment passes every filter the request holds. */
    private static boolean passes(Data.Apartment a, Map<String, String> p, Data data) {
        Data.Community c = data.community(a.communityId);
        Data.Circle circle = data.circle(c.circleId);
        int roomNum = num(p.get("roomNum"));
        if (roomNum > 0 && (roomNum >= 5 ? a.roomNum < 5 : a.roomNum != roomNum)) {
            return false;
        }
        int orientation = num(p.get("orientationId"));
        if (orientation > 0 && a.orientationId != orientation) {
            return false;
        }
        int specialty = num(p.get("houseSpecialtyId"));
        if (specialty > 0 && !hasSpecialty(a, specialty)) {
            return false;
        }
        int businessListId = num(p.get("businessListId"));
        if (businessListId > 0 && c.circleId != businessListId) {
            return false;
        }
        String floor = p.get("floorNumRange");
        if ("地下".equals(floor) ? a.floor >= 0 : "1层".equals(floor) ? a.floor != 1 : !Data.inRange(floor, a.floor)) {
            return false;
        }
        if (!Data.inRange(p.get("rentalRange"), a.rental) || !Data.inRange(p.get("areaHouseRange"), a.size)
                || !Data.inRange(p.get("downPaymentRange"), a.downPayment)
                || !Data.inRange(p.get("houseAgeRange"), a.houseAge)) {
            return false;
        }
        int type = num(p.get("type"));
        if (type > 0 && !isNone(p.get("latitude")) && !isNone(p.get("longitude"))
                && metres(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude")), c.lat, c.lng)
                > NEARBY_METRES[Math.min(type, NEARBY_METRES.length) - 1]) {
            return false;
        }
        String word = p.get("likeSelect");
        return isNone(word) || c.name.contains(word) || circle.name.contains(word)
                || data.area(circle.areaId).name.contains(word);
    }

    private static int count(List<Data.Apartment> found, int communityId) {
        int n = 0;
        for (Data.Apartment a : found) {
            if (a.communityId == communityId) {
                n++;
            }
        }
        return n;
    }

    private static boolean hasSpecialty(Data.Apartment a, int id) {
        if (a.specialtyIds == null) {
            return false;
        }
        for (String s : a.specialtyIds.split(",")) {
            if (s.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    /** "不限", -1 and empty mean no filter. */
    private static boolean isNone(String value) {
        return value == null || value.isEmpty() || value.equals("不限") || value.equals("-1");
    }

    /** A whole-number field; absent or 不限: -1. */
    private static int num(String value) {
        return isNone(value) ? -1 : Integer.parseInt(value.trim());
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
