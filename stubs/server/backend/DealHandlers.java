package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deal records of the backend stand-in: index/recordList (the records passing every filter sent, a page
 * at a time, with the business circles of each district), index/searchAreaList (communities whose name
 * holds the keyword) and index/secondHouseDetail (one record by its house id).
 */
public class DealHandlers {

    public static Object recordList(Map<String, String> p, Data data) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Data.Deal d : data.deals) {
            if (passes(d, p, data)) {
                found.add(record(d, data));
            }
        }
        int rows = num(p.get("rows"));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("pageCount", Data.pageCount(found.size(), rows));
        content.put("data", Data.page(found, num(p.get("pageNum")), rows));
        List<Map<String, Object>> areaList = new ArrayList<>();
        for (Data.Circle c : data.circles) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("areaId", c.areaId);
            row.put("businessName", c.name);
            row.put("businessListId", c.id);
            areaList.add(row);
        }
        content.put("areaList", areaList);
        return content;
    }

    public static Object searchAreaList(Map<String, String> p, Data data) {
        String keyword = p.get("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Community c : data.communities) {
            if (keyword != null && c.name.contains(keyword)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("areaListId", c.id);
                row.put("areaListName", c.name);
                list.add(row);
            }
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("xiamenAreaList", list);
        return content;
    }

    public static Object secondHouseDetail(Map<String, String> p, Data data) throws Fail {
        String id = p.get("secondHouseId");
        Data.Deal d = isNone(id) ? null : data.deal(Long.parseLong(id.trim()));
        if (d == null) {
            throw new Fail(404, "房源不存在");
        }
        return record(d, data);
    }

    private static boolean passes(Data.Deal d, Map<String, String> p, Data data) {
        Data.Community community = data.community(d.communityId);
        Data.Circle circle = data.circle(community.circleId);
        Data.Area area = data.area(circle.areaId);
        String likeSearch = p.get("likeSearch");
        String areaName = p.get("areaName");
        int areaId = num(p.get("areaId"));
        int businessListId = num(p.get("businessListId"));
        int roomNum = num(p.get("roomNum"));
        int areaListId = num(p.get("areaListId"));
        int userId = num(p.get("userId"));
        int brokerId = num(p.get("brokerId"));
        return (isNone(likeSearch) || community.name.contains(likeSearch))
                && (isNone(areaName) || area.name.equals(areaName))
                && (areaId == -1 || area.id == areaId)
                && (businessListId == -1 || circle.id == businessListId)
                && Data.inRange(p.get("rentalRange"), d.totalPrice)
                && (roomNum <= 0 || (roomNum >= 5 ? d.roomNum >= 5 : d.roomNum == roomNum))
                && Data.inRange(p.get("areaNum"), d.size)
                && (areaListId == -1 || community.id == areaListId)
                && (userId == -1 || d.userId == userId)
                && (brokerId == -1 || d.brokerId == brokerId);
    }

    /** A record as the app reads it (RecordListEntity.ContentBean.ListBean). */
    private static Map<String, Object> record(Data.Deal d, Data data) {
        Data.Community community = data.community(d.communityId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("houseId", d.id);
        row.put("headUrl", d.headUrl);
        row.put("title", d.title);
        row.put("brokerName", d.brokerName);
        row.put("areaName", data.area(data.circle(community.circleId).areaId).name);
        row.put("areaListName", community.name);
        row.put("avgPrice", d.avgPrice);
        row.put("roomNum", d.roomNum);
        row.put("hallNum", d.hallNum);
        row.put("berryGG", String.valueOf(d.size));
        row.put("direction", d.direction);
        row.put("sPrice", String.valueOf(d.totalPrice));
        return row;
    }

    private static boolean isNone(String value) {
        return value == null || value.trim().isEmpty() || value.equals("不限");
    }

    private static int num(String value) {
        return isNone(value) ? -1 : Integer.parseInt(value.trim());
    }
}
