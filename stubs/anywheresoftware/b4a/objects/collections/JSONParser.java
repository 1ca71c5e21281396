// Stand-in for the B4A JSON library (stubs/): JSON text to Maps and Lists, and back.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), convert((JSONObject) tokener.nextValue()));
    }

    public List NextArray() throws JSONException {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), convert((JSONArray) tokener.nextValue()));
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            LinkedHashMap<String, Object> m = new LinkedHashMap<String, Object>();
            for (Iterator<String> keys = ((JSONObject) o).keys(); keys.hasNext();) {
                String k = keys.next();
                m.put(k, convert(((JSONObject) o).get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            ArrayList<Object> l = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) o).length(); i++)
                l.add(convert(((JSONArray) o).get(i)));
            return l;
        }
        return o == JSONObject.NULL ? null : o;
    }

    /**
     * Only Initialize with a Map and ToString exist here, while B4A's JSONGenerator also takes a
     * List through Initialize2 and offers ToPrettyString.
     */
    public static class JSONGenerator {
        private java.util.Map<?, ?> map;

        public void Initialize(Map map) {
            this.map = map.getObject();
        }

        public String ToString() {
            return JSONObject.wrap(map).toString();
        }
    }
}
