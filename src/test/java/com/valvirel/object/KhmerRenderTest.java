package com.valvirel.object;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KhmerRenderTest {
    private final KhmerRender render = new KhmerRender();

    @Test
    public void preBaseVowelsMoveInFrontOfTheirCluster() {
        assertEquals("ៃថ្ង", render.renderKhmer("ថ្ងៃ"));
        assertEquals("ែកេសះ", render.renderKhmer("កែសេះ"));
        assertEquals("េម៉", render.renderKhmer("ម៉េ"));
    }

    @Test
    public void subscriptRoMovesAfterTheVowelInFrontOfTheCluster() {
        assertEquals("្រក", render.renderKhmer("ក្រ"));
        assertEquals("េ្រស្ត", render.renderKhmer("ស្ត្រេ"));
        assertEquals("ៃថ្ង្រពហស្បតិ៍", render.renderKhmer("ថ្ងៃព្រហស្បតិ៍"));
    }

    @Test
    public void otherTextIsUnchanged() {
        assertEquals("kor_5 Monday ១០ អា ិ", render.renderKhmer("kor_5 Monday ១០ អា ិ"));
    }
}
