package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;

import java.io.File;
import java.util.List;

/**
 * Every override only delegates to BlockCanaryContext, so behaviour is the library default. Change
 * a single method here to customise one setting.
 */
public class AppBlockCanaryContext extends BlockCanaryContext {

    @Override
    public int j() {
        return super.j();
    }

    @Override
    public List<String> a() {
        return super.a();
    }

    @Override
    public boolean b() {
        return super.b();
    }

    @Override
    public boolean c() {
        return super.c();
    }

    @Override
    public boolean d() {
        return super.d();
    }

    @Override
    public void g(Context context, BlockInfo info) {
        super.g(context, info);
    }

    @Override
    public int h() {
        return super.h();
    }

    @Override
    public Context i() {
        return super.i();
    }

    @Override
    public int k() {
        return super.k();
    }

    @Override
    public String l() {
        return super.l();
    }

    @Override
    public String m() {
        return super.m();
    }

    @Override
    public String n() {
        return super.n();
    }

    @Override
    public String o() {
        return super.o();
    }

    @Override
    public List<String> p() {
        return super.p();
    }

    @Override
    public boolean q() {
        return super.q();
    }

    @Override
    public void r(File file) {
        super.r(file);
    }

    @Override
    public boolean s(File[] files, File file) {
        return super.s(files, file);
    }
}
